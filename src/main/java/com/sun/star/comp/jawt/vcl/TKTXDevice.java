/*
 * Native calls on an output device handle, obtained from a window by getInterface and released by
 * free. The device returns further int handles: graphics, a new device of a given size, fonts
 * chosen by a TKTFontDescriptor, and bitmaps.
 */
package com.sun.star.comp.jawt.vcl;

public class TKTXDevice
{
    /***********************  XDevice *************************************/
    static public native int getInterface( int windowRef );
    static public native void free( int deviceRef );
    static public native int createGraphics( int deviceRef );
    static public native int createDevice( int deviceRef, int width, int height );
    static public native TKTDeviceInfo getInfo( int deviceRef );
    static public native TKTFontDescriptor[] getFontDescriptors( int deviceRef );
    static public native int getFont( int deviceRef, TKTFontDescriptor font );
    /**
     * createBitmap takes a rectangle of the device, while createDisplayBitmap takes an existing
     * bitmap handle.
     */
    static public native int createBitmap( int deviceRef, int x, int y, int width, int height );
    static public native int createDisplayBitmap( int deviceRef, int bitmapRef );
}
