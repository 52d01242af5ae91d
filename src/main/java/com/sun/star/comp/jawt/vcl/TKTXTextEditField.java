/*
 * Native calls on a single-line edit window's interface: get a handle from the window, set its
 * echo character, then free it.
 */
package com.sun.star.comp.jawt.vcl;

public class TKTXTextEditField
{
    /***********************  XTextEditField *************************************/
    static public native int getInterface( int windowRef );
    static public native void free( int textEditFieldRef );
    static public native void setEchoChar( int textEditFieldRef, char echoChar );
}
