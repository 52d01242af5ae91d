package com.sun.star.comp.jawt.vcl;

/**
 * create returns an int handle for the native paint listener; release each handle with free once.
 */
public class TKTPaintListener
{
    /**
     * Creates a native PaintListener that will call the named
     * paint method of the given Object.
     */
    static public native int create(Object peer, String paintMethod);

    /**
     * The TKTPaintListener must be freed when there are no more references
     * to it available.
     */
    static public native void free(int paintListener);
}
