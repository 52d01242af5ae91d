/*
 * Describes a window for the native layer: its class, service name, parent handle, bounds and
 * attribute bits. The three-argument constructor sets parent, class and service name; the empty
 * one leaves bounds null and every number zero.
 */
package com.sun.star.comp.jawt.vcl;

import java.awt.Rectangle;

public class TKTWindowDescriptor
{
    public TKTWindowDescriptor()
    {
    }

    public TKTWindowDescriptor( int parentWindowRef, int windowClass, String windowServiceName )
    {
        this.parent_xWindowPeerRef = parentWindowRef;
        // A 10 by 10 rectangle at 0,0 is used instead of null, so bounds holds a Rectangle after
        // this constructor.
        this.bounds = new Rectangle( 0, 0, 10, 10 );
        this.windowClass = windowClass;
        this.windowServiceName = windowServiceName;
    }

    public int windowClass;
    public String windowServiceName;

    public int parent_xWindowPeerRef;
    public short parentIndex;
    public Rectangle bounds;

    /**
     * Class_ values are distinct codes 0 to 3 for windowClass, not bits to combine.
     */
    public final static int Class_TOP          = 0;
    public final static int Class_MODALTOP     = 1;
    public final static int Class_CONTAINER    = 2;
    public final static int Class_SIMPLE       = 3;

    /**
     * Each Attribute_ value is a power of two, so they OR together into windowAttributes; for
     * example SHOW, BORDER and CLOSEABLE give 1 + 16 + 128 = 145.
     */
    public final static int Attribute_SHOW          = 1;
    public final static int Attribute_FULLSIZE      = 2;
    public final static int Attribute_OPTIMUMSIZE   = 4;
    public final static int Attribute_MINSIZE       = 8;
    public final static int Attribute_BORDER        = 16;
    public final static int Attribute_SIZEABLE      = 32;
    public final static int Attribute_MOVEABLE      = 64;
    public final static int Attribute_CLOSEABLE     = 128;
    public final static int Attribute_CLIPCHILDREN  = 524288;
    public int windowAttributes;
}
