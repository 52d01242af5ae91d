package com.sun.star.comp.jawt.vcl;

/**
 * One handle serves all four mouse methods. The names must be given in the parameter order, or the
 * wrong methods get called.
 */
public class TKTMouseListener
{
    /**
     * Creates a native MouseListener that will call the named
     * "mouse pressed", "mouse released", "mouse entered" or "mouse exited"
     * method of the given Peer Object.
     */
    static public native int create(Object peer, String mousePressedMethod, String mouseReleasedMethod,
                                    String mouseEnteredMethod, String mouseExitedMethod);

    /**
     * The TKTMouseListener must be freed when there are no more
     * references to it available.
     */
    static public native void free(int mouseListener);
}
