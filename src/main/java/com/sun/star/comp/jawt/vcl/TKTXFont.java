/*
 * Native queries on a font handle, such as one from TKTXDevice.getFont: its descriptor, its
 * metric, and character and string widths.
 */
package com.sun.star.comp.jawt.vcl;

public class TKTXFont
{
    /***********************  XFont *************************************/
    static public native TKTFontDescriptor getFontDescriptor( int fontRef );
    static public native TKTSimpleFontMetric getFontMetric( int fontRef );
    /**
     * Single character widths come back as short, string widths as int.
     */
    static public native short getCharWidth( int fontRef, char c );
    static public native short[] getCharWidths( int fontRef, char first, char last );
    static public native int getStringWidth( int fontRef, String text );
    static public native int getStringWidthArray( int fontRef, String text, int[] widths );
    static public native void getKernPairs( int fontRef, char[] first, char[] second, short[] kerning );
}
