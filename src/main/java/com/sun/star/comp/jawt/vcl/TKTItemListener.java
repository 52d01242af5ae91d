package com.sun.star.comp.jawt.vcl;

/**
 * create returns an int handle; XCheckboxPeer treats 0 as failure. Release each handle with free
 * once.
 */
public class TKTItemListener
{
    /**
     * Creates a native ItemListener that will call the named
     * method of the given Object.
     */
    static public native int create(Object peer, String itemMethod);

    /**
     * The TKTItemListener must be freed when there are no more references
     * to it available.
     */
    static public native void free(int itemListener);
}
