package com.sun.star.comp.jawt.vcl;

/**
 * create returns an int handle; release every handle with free once.
 */
public class TKTAdjustmentListener
{
    /**
     * Creates a native AdjustmentListener that will call the named
     * method of the given Peer Object.
     */
    static public native int create(Object peer, String adjustmentMethod);

    /**
     * The TKTAdjustmentListener must be freed when there are no more
     * references to it available.
     */
    static public native void free(int adjustmentListener);
}
