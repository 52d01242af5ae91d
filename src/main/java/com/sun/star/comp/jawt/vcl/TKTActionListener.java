package com.sun.star.comp.jawt.vcl;

/**
 * create returns an int handle for the native listener; every handle it returns must reach free
 * once.
 */
public class TKTActionListener
{
    /**
     * Creates a native ActionListener that will call the named
     * method of the given Peer Object.
     */
    static public native int create(Object peer, String actionMethod);

    /**
     * The TKTActionListener must be freed when there are no more references
     * to it available.
     */
    static public native void free(int actionRef);
}
