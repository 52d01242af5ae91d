package com.sun.star.comp.jawt.vcl;

/**
 * Takes four method names in the parameter order shown; release the handle with free once.
 */
public class TKTWindowListener
{
    /**
     * Creates a native WindowListener that will call one of the
     * four named methods of the given Peer Object.
     */
    static public native int create(Object peer, String windowActivatedMethod,
                                    String windowClosingMethod, String windowDeactivatedMethod,
                                    String windowIconifiedMethod);

    /**
     * The TKTWindowListener must be freed when there are no more
     * references to it available.
     */
    static public native void free(int windowListener);
}
