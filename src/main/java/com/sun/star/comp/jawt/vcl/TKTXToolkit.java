/*
 * Native calls on the host toolkit, addressed by a toolkit handle except beep and getObjectField.
 * They cover the screen work area, new devices and new windows, and getObjectField on any Java
 * object.
 */
package com.sun.star.comp.jawt.vcl;

import java.awt.Rectangle;

public class TKTXToolkit
{
    /***********************  XToolkit *************************************/
    static public native int getInterface( int toolkitRef );
    static public native void free( int toolkitRef );
    static public native void beep();
    static public native Rectangle getWorkArea( int toolkitRef );
    /**
     * Both return handles: a device of the given size, and a window made after the descriptor.
     */
    static public native int createScreenCompatibleDevice( int toolkitRef, int width, int height );
    static public native int createWindow( int toolkitRef, TKTWindowDescriptor descriptor );
    static public native Object getObjectField( Object object, String fieldName, String signature );
}
