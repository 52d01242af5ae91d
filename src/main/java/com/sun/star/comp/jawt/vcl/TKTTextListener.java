package com.sun.star.comp.jawt.vcl;

/**
 * create returns an int handle for the native text listener; release each handle with free once.
 */
public class TKTTextListener
{
    /**
     * Creates a native TextListener that will call the named
     * method of the given Object.
     */
    static public native int create(Object peer, String textMethod);

    /**
     * The TKTTextListener must be freed when there are no more references
     * to it available.
     */
    static public native void free(int textListener);
}
