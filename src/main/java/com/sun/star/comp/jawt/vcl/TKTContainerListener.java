package com.sun.star.comp.jawt.vcl;

/**
 * One handle serves both the added and the removed method; release it with free once.
 */
public class TKTContainerListener
{
    /**
     * Creates a native ContainerListener that will call the named
     * "added" or "removed" method of the given Peer Object.
     */
    static public native int create(Object peer, String addedMethod, String removedMethod);

    /**
     * The TKTContainerListener must be freed when there are no more
     * references to it available.
     */
    static public native void free(int containerListener);
}
