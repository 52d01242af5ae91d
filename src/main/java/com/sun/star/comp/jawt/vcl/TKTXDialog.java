/*
 * Native calls on a dialog handle from getInterface: setTitle and setResizable configure it,
 * execute returns a short result, and endExecute is its counterpart; no free is declared here.
 */
package com.sun.star.comp.jawt.vcl;

public class TKTXDialog
{
    /***********************  XDialog *************************************/
    static public native int getInterface( int dialogRef );
    static public native void setTitle( int dialogRef, String title );
    static public native void setResizable( int dialogRef, boolean resizable );
    static public native short execute( int dialogRef );
    static public native void endExecute( int dialogRef );
}
