/*
 * Native button calls: getInterface turns a window handle into a button handle, which the other
 * methods take and free releases; action listeners attach by their own int handle.
 */
package com.sun.star.comp.jawt.vcl;

public class TKTXButton
{
    /***********************  XButton *************************************/
    static public native int getInterface( int windowRef );
    static public native void free( int buttonRef );
    static public native void setLabel( int buttonRef, String label );
    static public native void addActionListener( int buttonRef, int actionListenerRef );
    static public native void removeActionListener( int buttonRef, int actionListenerRef );
    static public native void setActionCommand( int buttonRef, String command );
}
