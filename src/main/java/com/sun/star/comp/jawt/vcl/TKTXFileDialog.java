/*
 * Native calls on a file dialog handle from getInterface, released by free; setPath and getPath
 * write and read the path, and setFilenameFilter hands a java.io.FilenameFilter object to the
 * native side.
 */
package com.sun.star.comp.jawt.vcl;

import java.io.FilenameFilter;

public class TKTXFileDialog
{
    /**********************  XFileDialog ***********************************/
    static public native int getInterface( int fileDialogRef );
    static public native void free( int fileDialogRef );
    static public native void setPath( int fileDialogRef, String path );
    static public native String getPath( int fileDialogRef );
    static public native void setFilenameFilter( int fileDialogRef, FilenameFilter filter );
}
