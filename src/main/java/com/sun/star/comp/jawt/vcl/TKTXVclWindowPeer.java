/*
 * Native calls on the general interface of a host window, all by int handle. ScrollPanePeer's bars
 * show the life cycle. A window is created, getInterface gives this handle, and the calls run.
 * Then dispose runs, and last this handle and the window handle are freed. Every other call sets
 * or reads one property of the window or hooks one listener.
 */
package com.sun.star.comp.jawt.vcl;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * The window of every peer. Colours are RGB ints; the listener handles come from the TKT*Listener
 * classes and are removed with the same handle pair used to add them.
 */
public class TKTXVclWindowPeer
{
    /***********************  XVclWindowPeer *************************************/
    static public native int getInterface( int windowRef );
    static public native void free( int windowPeerRef );
    /**
     * Destroys the window; its handles stay to be freed.
     */
    static public native void dispose( int windowPeerRef );
    static public native void setTitle( int windowPeerRef, String title );
    /**
     * Returns the window's font and puts its foreground and background colours into the first
     * element of each array.
     */
    static public native TKTFontDescriptor getStyles( int windowPeerRef, short type, int[] foreground, int[] background );
    static public native void enableClipSiblings( int windowPeerRef, boolean enable );
    /**
     * x and y are relative to the parent window. ScrollPanePeer puts its horizontal bar at (0,
     * viewHeight) inside the pane, and ContainerTest finds those bounds on the bar.
     */
    static public native void setPosSize( int windowPeerRef, int x, int y, int width, int height );
    static public native Rectangle getPosSize( int windowPeerRef );
    static public native Point getLocationOnScreen( int windowPeerRef );
    static public native void setVisible( int windowPeerRef, boolean visible );
    static public native void setEnable( int windowPeerRef, boolean enable );
    static public native void setFocus( int windowPeerRef );
    static public native void setBackground( int windowPeerRef, int rgb );
    static public native void setForeground( int windowPeerRef, int rgb );
    static public native void setControlFont( int windowPeerRef, TKTFontDescriptor font );
    static public native void setPointer( int windowPeerRef, int pointer );
    static public native void invalidate( int windowPeerRef, int x, int y, int width, int height );
    /**
     * Each listener handle is removed before it is freed, as ScrollPanePeer's Bar does with its
     * scrollbar listener.
     */
    static public native void addWindowListener( int windowPeerRef, int listenerRef );
    static public native void removeWindowListener( int windowPeerRef, int listenerRef );
    static public native void addPaintListener( int windowPeerRef, int listenerRef );
    static public native void removePaintListener( int windowPeerRef, int listenerRef );
    static public native void addMouseListener( int windowPeerRef, int listenerRef );
    static public native void removeMouseListener( int windowPeerRef, int listenerRef );
    static public native void addMouseMotionListener( int windowPeerRef, int listenerRef );
    static public native void removeMouseMotionListener( int windowPeerRef, int listenerRef );
    static public native void addKeyListener( int windowPeerRef, int listenerRef );
    static public native void removeKeyListener( int windowPeerRef, int listenerRef );
    static public native void addFocusListener( int windowPeerRef, int listenerRef );
    static public native void removeFocusListener( int windowPeerRef, int listenerRef );
}
