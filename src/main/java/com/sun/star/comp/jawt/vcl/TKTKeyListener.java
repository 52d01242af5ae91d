package com.sun.star.comp.jawt.vcl;

/**
 * One handle serves all three key methods, in the order of the parameters; release it with free
 * once.
 */
public class TKTKeyListener
{
    /**
     * Creates a native KeyListener that will call the named
     * "key pressed", "key released" or "key typed" method of the given Peer Object.
     */
    static public native int create(Object peer, String keyPressedMethod, String keyReleasedMethod, String keyTypedMethod);

    /**
     * The TKTKeyListener must be freed when there are no more
     * references to it available.
     */
    static public native void free(int keyListener);
}
