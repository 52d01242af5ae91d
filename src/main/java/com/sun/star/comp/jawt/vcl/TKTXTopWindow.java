/*
 * Native calls on the top-level interface of a host window. They raise and lower it, give it a
 * menu bar by handle, and add and remove window listeners with the same handle pair.
 */
package com.sun.star.comp.jawt.vcl;

public class TKTXTopWindow
{
    /***********************  XTopWindow *************************************/
    static public native int getInterface( int windowRef );
    static public native void toFront( int topWindowRef );
    static public native void toBack( int topWindowRef );
    static public native void setMenuBar( int topWindowRef, int menuBarRef );
    static public native void addWindowListener( int topWindowRef, int topWindowListenerRef );
    static public native void removeWindowListener( int topWindowRef, int topWindowListenerRef );
}
