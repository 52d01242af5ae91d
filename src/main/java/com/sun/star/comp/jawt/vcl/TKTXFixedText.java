/*
 * Native calls on a fixed text control reached from a window handle by getInterface: set its text
 * and an int alignment code, then release it with free.
 */
package com.sun.star.comp.jawt.vcl;

public class TKTXFixedText
{
    /***********************  XFixedText *************************************/
    static public native int getInterface( int windowRef );
    static public native void free( int fixedtextRef );
    static public native void setAlignment( int fixedtextRef, int align );
    static public native void setText( int fixedtextRef, String text );
}
