/*
 * Native calls on a container handle from getInterface: countChildren and getChild let a caller
 * walk the children by index from 0 to the count minus one, and free releases the handle.
 */
package com.sun.star.comp.jawt.vcl;

public class TKTXContainer
{
    /***********************  TKTXContainer *************************************/
    static public native int getInterface( int windowRef );
    static public native void free( int containerRef );
    static public native void addContainerListener( int containerRef, int containerListenerRef );
    static public native void removeContainerListener( int containerRef, int containerListenerRef );
    static public native int countChildren( int containerRef );
    static public native int getChild( int containerRef, int index );
}
