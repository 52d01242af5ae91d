package com.sun.star.comp.jawt.vcl;

/**
 * One handle serves both the gained and the lost method; release it with free once.
 */
public class TKTFocusListener
{
    /**
     * Creates a native FocusListener that will call the named
     * "focus gained" or "focus lost" method of the given Peer Object.
     */
    static public native int create(Object peer, String focusGainedMethod, String focusLostMethod);

    /**
     * The TKTFocusListener must be freed when there are no more
     * references to it available.
     */
    static public native void free(int focusListener);
}
