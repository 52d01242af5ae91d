/*
 * Native lookup giving a handle to a window's text layout constraints.
 */
package com.sun.star.comp.jawt.vcl;

public class TKTXTextLayoutConstraints
{
    /***********************  XTextLayoutConstraints *************************************/
    static public native int getInterface( int windowRef );
}
