/*
 * Native checkbox calls used by XCheckboxPeer: getInterface maps the window handle to a checkbox
 * handle, which that peer releases with free and resets to 0; the listener argument is a
 * TKTItemListener handle.
 */
package com.sun.star.comp.jawt.vcl;

public class TKTXCheckBox
{
    /***********************  XCheckBox *************************************/
    static public native int getInterface( int windowRef );
    static public native void free( int checkboxRef );
    static public native void setLabel( int checkboxRef, String label );
    static public native void setState( int checkboxRef, boolean state );
    static public native void addItemListener( int checkboxRef, int itemListener );
    static public native void removeItemListener( int checkboxRef, int itemListener );
}
