package com.sun.star.comp.jawt.vcl;

/**
 * One handle serves both the dragged and the moved method; release it with free once.
 */
public class TKTMouseMotionListener
{
    /**
     * Creates a native MouseMotionListener that will call the named
     * "mouse dragged" or "mouse moved" method of the given Peer Object.
     */
    static public native int create(Object peer, String mouseDraggedMethod, String mouseMovedMethod);

    /**
     * The TKTMouseMotionListener must be freed when there are no more
     * references to it available.
     */
    static public native void free(int mouseMotionListener);
}
