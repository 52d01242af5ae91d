/*
 * Native calls on the scrollbar interface of a host window, all by int handle. getInterface gives
 * a handle for a window handle, and free must later release it. The listener calls take the same
 * pair of scrollbar and listener handles to add and to remove.
 */
package com.sun.star.comp.jawt.vcl;

/**
 * The range runs from the minimum given to setValues; ScrollbarPeer keeps it at 0.
 */
public class TKTXScrollBar
{
    /***********************  XScrollBar *************************************/
    static public native int getInterface( int windowRef );
    static public native void free( int scrollBarRef );
    static public native void addAdjustmentListener( int scrollBarRef, int adjustmentListenerRef );
    static public native void removeAdjustmentListener( int scrollBarRef, int adjustmentListenerRef );
    /**
     * visible is the visible amount, which ScrollPanePeer fills with the view length. setVisible
     * and getVisible below carry that same int, not whether the window shows.
     */
    static public native void setValues( int scrollBarRef, int value, int visible, int minimum, int maximum );
    static public native void setValue( int scrollBarRef, int value );
    static public native int getValue( int scrollBarRef );
    static public native void setMaximum( int scrollBarRef, int maximum );
    static public native int getMaximum( int scrollBarRef );
    static public native void setLineIncrement( int scrollBarRef, int increment );
    static public native int getLineIncrement( int scrollBarRef );
    static public native void setPageIncrement( int scrollBarRef, int increment );
    static public native int getPageIncrement( int scrollBarRef );
    static public native void setVisible( int scrollBarRef, int visible );
    static public native int getVisible( int scrollBarRef );
    static public native void setOrientation( int scrollBarRef, int orientation );
    static public native int getOrientation( int scrollBarRef );
}
