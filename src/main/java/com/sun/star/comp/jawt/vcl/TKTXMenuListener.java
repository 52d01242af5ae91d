package com.sun.star.comp.jawt.vcl;

/**
 * Takes four method names in the parameter order shown; release the handle with free once.
 */
public class TKTXMenuListener
{
    /**
     * Creates a native MenuListener that will call one of the
     * four named methods of the given Peer Object.
     */
    static public native int create(Object peer, String menuItemSelectedMethod,
                                    String menuItemHighlightedMethod,
                                    String menuActivatedMethod, String menuDeactivatedMethod);

    /**
     * The TKTXMenuListener must be freed when there are no more
     * references to it available.
     */
    static public native void free(int menuListener);
}
