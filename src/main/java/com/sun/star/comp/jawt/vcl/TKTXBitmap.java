/*
 * Native calls on bitmap handles: create builds one from DIB and mask bytes, free releases it, and
 * the getters read its size and bytes back.
 */
package com.sun.star.comp.jawt.vcl;

import java.awt.Dimension;

public class TKTXBitmap
{
    static public native int create(byte[] dib, byte[] mask, int length, int bpp);
    static public native void free(int ref);
    static public native Dimension getSize(int ref);
    static public native byte[] getDIB(int ref);
    static public native byte[] getMaskDIB(int ref);
}
