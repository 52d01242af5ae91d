/*
 * Native calls that get a menu bar handle from getInterface and release it with free.
 */
package com.sun.star.comp.jawt.vcl;

public class TKTXMenuBar
{
    /***********************  XMenuBar *************************************/
    static public native int getInterface( int menuBarRef );
    static public native void free( int menuBarRef );
}
