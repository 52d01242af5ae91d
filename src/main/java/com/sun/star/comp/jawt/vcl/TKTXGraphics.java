/*
 * Static native drawing calls on a graphics handle, such as one from TKTXDevice.createGraphics,
 * released with free. Font, raster operation and clip region are set by separate calls on the same
 * handle, apart from the draw calls. Each draw call takes its color as an int, and most take an
 * int line width.
 */
package com.sun.star.comp.jawt.vcl;

public class TKTXGraphics
{
    /***********************  XGraphics *************************************/
    static public final native int getInterface( int graphicsRef );
    static public final native void free( int graphicsRef );
    static public final native int getDevice( int graphicsRef );
    static public final native TKTSimpleFontMetric getFontMetric( int graphicsRef );
    /**
     * setFont takes a font handle, while selectFont takes a TKTFontDescriptor instead.
     */
    static public final native void setFont( int graphicsRef, int fontRef );
    static public final native void selectFont( int graphicsRef, TKTFontDescriptor font );
    static public final native void setRasterOp( int graphicsRef, int rasterOp );
    /**
     * The clip calls take a rectangle as x, y, width and height plus an int reserved argument.
     */
    static public final native void setClipRegion( int graphicsRef, int x, int y, int width, int height, int reserved );
    static public final native void intersectClipRegion( int graphicsRef, int x, int y, int width, int height, int reserved );
    static public final native void resetClipRegion( int graphicsRef );
    /**
     * copy and draw take a source handle with a source rectangle and a separate destination
     * rectangle, so the source and destination sizes may differ.
     */
    static public final native void copy( int graphicsRef, int sourceRef, int sourceX, int sourceY, int sourceWidth, int sourceHeight, int destX, int destY, int destWidth, int destHeight );
    static public final native void draw( int graphicsRef, int sourceRef, int sourceX, int sourceY, int sourceWidth, int sourceHeight, int destX, int destY, int destWidth, int destHeight );
    static public final native void drawLine( int graphicsRef, int x1, int y1, int x2, int y2, int lineColor );
    /**
     * pointCount is passed apart from the two arrays. pointXarray and pointYarray are parallel, so
     * entry i of each forms one point.
     */
    static public final native void drawPolyLine( int graphicsRef, int pointCount, int lineColor, int[] pointXarray, int[] pointYarray, int lineWidth );
    /**
     * Arcs and pies take their bounding rectangle plus startAngle and arcAngle as ints.
     */
    static public final native void drawArc( int graphicsRef, int x, int y, int width, int height, int startAngle, int arcAngle, int lineColor, int lineWidth );
    static public final native void drawPie( int graphicsRef, int x, int y, int width, int height, int startAngle, int arcAngle, int lineColor, int lineWidth );
    static public final native void drawOval( int graphicsRef, int x, int y, int width, int height, int lineColor, int lineWidth );
    static public final native void drawRect( int graphicsRef, int x, int y, int width, int height, int lineColor, int lineWidth );
    static public final native void drawRoundedRect( int graphicsRef, int x, int y, int width, int height, int arcWidth, int arcHeight, int lineColor, int lineWidth );
    /**
     * drawPolygon takes the same point count and parallel coordinate arrays as drawPolyLine.
     */
    static public final native void drawPolygon( int graphicsRef, int pointCount, int lineColor, int[] pointXarray, int[] pointYarray, int lineWidth );
    /**
     * length is passed separately from text and is not derived from it.
     */
    static public final native void drawString( int graphicsRef, int x, int y, int length, String text );
}
