/*
 * Defines a cursor whose type is one of its own pointer codes rather than an AWT cursor constant.
 * Instances are shared per code through a lazily filled array. getSVType translates an AWT cursor
 * constant into the matching code. Every instance is built in AWT as the default cursor, and the
 * overriding getType reports the stored code instead.
 */
package com.sun.star.comp.jawt.peer;

public class Cursor extends java.awt.Cursor {
    /**
     * Pointer code of this cursor, from 0 to CURSOR_COUNT - 1; returned by getType.
     */
    int m_type;
    /**
     * Added to every code below; at zero each constant equals its own literal.
     */
    static final int SV_CURSOR_OFFSET = 0;

    public static final int PTR_ARROW = 0 + SV_CURSOR_OFFSET;
    public static final int PTR_NULL = 1 + SV_CURSOR_OFFSET;
    public static final int PTR_WAIT = 2 + SV_CURSOR_OFFSET;
    public static final int PTR_TEXT = 3 + SV_CURSOR_OFFSET;
    public static final int PTR_HELP = 4 + SV_CURSOR_OFFSET;
    public static final int PTR_CROSS = 5 + SV_CURSOR_OFFSET;
    public static final int PTR_MOVE = 6 + SV_CURSOR_OFFSET;
    public static final int PTR_NSIZE = 7 + SV_CURSOR_OFFSET;
    public static final int PTR_SSIZE = 8 + SV_CURSOR_OFFSET;
    public static final int PTR_WSIZE = 9 + SV_CURSOR_OFFSET;
    public static final int PTR_ESIZE = 10 + SV_CURSOR_OFFSET;
    public static final int PTR_NWSIZE = 11 + SV_CURSOR_OFFSET;
    public static final int PTR_NESIZE = 12 + SV_CURSOR_OFFSET;
    public static final int PTR_SWSIZE = 13 + SV_CURSOR_OFFSET;
    public static final int PTR_SESIZE = 14 + SV_CURSOR_OFFSET;
    public static final int PTR_WINDOW_NSIZE = 15 + SV_CURSOR_OFFSET;
    public static final int PTR_WINDOW_SSIZE = 16 + SV_CURSOR_OFFSET;
    public static final int PTR_WINDOW_WSIZE = 17 + SV_CURSOR_OFFSET;
    public static final int PTR_WINDOW_ESIZE = 18 + SV_CURSOR_OFFSET;
    public static final int PTR_WINDOW_NWSIZE = 19 + SV_CURSOR_OFFSET;
    public static final int PTR_WINDOW_NESIZE = 20 + SV_CURSOR_OFFSET;
    public static final int PTR_WINDOW_SWSIZE = 21 + SV_CURSOR_OFFSET;
    public static final int PTR_WINDOW_SESIZE = 22 + SV_CURSOR_OFFSET;
    public static final int PTR_HSPLIT = 23 + SV_CURSOR_OFFSET;
    public static final int PTR_VSPLIT = 24 + SV_CURSOR_OFFSET;
    public static final int PTR_HSIZEBAR = 25 + SV_CURSOR_OFFSET;
    public static final int PTR_VSIZEBAR = 26 + SV_CURSOR_OFFSET;
    public static final int PTR_HAND = 27 + SV_CURSOR_OFFSET;
    public static final int PTR_REFHAND = 28 + SV_CURSOR_OFFSET;
    public static final int PTR_PEN = 29 + SV_CURSOR_OFFSET;
    public static final int PTR_MAGNIFY = 30 + SV_CURSOR_OFFSET;
    public static final int PTR_FILL = 31 + SV_CURSOR_OFFSET;
    public static final int PTR_ROTATE = 32 + SV_CURSOR_OFFSET;
    public static final int PTR_HSHEAR = 33 + SV_CURSOR_OFFSET;
    public static final int PTR_VSHEAR = 34 + SV_CURSOR_OFFSET;
    public static final int PTR_MIRROR = 35 + SV_CURSOR_OFFSET;
    public static final int PTR_CROOK = 36 + SV_CURSOR_OFFSET;
    public static final int PTR_CROP = 37 + SV_CURSOR_OFFSET;
    public static final int PTR_MOVEPOINT = 38 + SV_CURSOR_OFFSET;
    public static final int PTR_MOVEBEZIERWEIGHT = 39 + SV_CURSOR_OFFSET;
    public static final int PTR_MOVEDATA = 40 + SV_CURSOR_OFFSET;
    public static final int PTR_COPYDATA = 41 + SV_CURSOR_OFFSET;
    public static final int PTR_LINKDATA = 42 + SV_CURSOR_OFFSET;
    public static final int PTR_MOVEDATALINK = 43 + SV_CURSOR_OFFSET;
    public static final int PTR_COPYDATALINK = 44 + SV_CURSOR_OFFSET;
    public static final int PTR_MOVEFILE = 45 + SV_CURSOR_OFFSET;
    public static final int PTR_COPYFILE = 46 + SV_CURSOR_OFFSET;
    public static final int PTR_LINKFILE = 47 + SV_CURSOR_OFFSET;
    public static final int PTR_MOVEFILELINK = 48 + SV_CURSOR_OFFSET;
    public static final int PTR_COPYFILELINK = 49 + SV_CURSOR_OFFSET;
    public static final int PTR_MOVEFILES = 50 + SV_CURSOR_OFFSET;
    public static final int PTR_COPYFILES = 51 + SV_CURSOR_OFFSET;
    public static final int PTR_NOTALLOWED = 52 + SV_CURSOR_OFFSET;
    public static final int PTR_DRAW_LINE = 53 + SV_CURSOR_OFFSET;
    public static final int PTR_DRAW_RECT = 54 + SV_CURSOR_OFFSET;
    public static final int PTR_DRAW_POLYGON = 55 + SV_CURSOR_OFFSET;
    public static final int PTR_DRAW_BEZIER = 56 + SV_CURSOR_OFFSET;
    public static final int PTR_DRAW_ARC = 57 + SV_CURSOR_OFFSET;
    public static final int PTR_DRAW_PIE = 58 + SV_CURSOR_OFFSET;
    public static final int PTR_DRAW_CIRCLECUT = 59 + SV_CURSOR_OFFSET;
    public static final int PTR_DRAW_ELLIPSE = 60 + SV_CURSOR_OFFSET;
    public static final int PTR_DRAW_FREEHAND = 61 + SV_CURSOR_OFFSET;
    public static final int PTR_DRAW_CONNECT = 62 + SV_CURSOR_OFFSET;
    public static final int PTR_DRAW_TEXT = 63 + SV_CURSOR_OFFSET;
    public static final int PTR_DRAW_CAPTION = 64 + SV_CURSOR_OFFSET;
    public static final int PTR_CHART = 65 + SV_CURSOR_OFFSET;
    /**
     * No constant has the value 66, so that code passes the range checks but has no name.
     */
    public static final int PTR_PIVOT_COL = 67 + SV_CURSOR_OFFSET;
    public static final int PTR_PIVOT_ROW = 68 + SV_CURSOR_OFFSET;
    public static final int PTR_PIVOT_FIELD = 69 + SV_CURSOR_OFFSET;
    public static final int PTR_CHAIN = 70 + SV_CURSOR_OFFSET;
    public static final int PTR_CHAIN_NOTALLOWED = 71 + SV_CURSOR_OFFSET;
    /**
     * One past the highest code, 71; it bounds both range checks and sizes the cache.
     */
    public static final int CURSOR_COUNT = 72;

    /**
     * Cache indexed by code; a slot stays null until the first getPredefinedCursor call for that
     * code.
     */
    protected static Cursor[] predefined = new Cursor[CURSOR_COUNT];

    public Cursor(int type) {
        // Every instance gives AWT the default cursor type; its own code is kept in m_type and
        // returned by the overriding getType.
        super(java.awt.Cursor.DEFAULT_CURSOR);

        /* throw IllegalArgumentException if type is invalid */
        if (type < java.awt.Cursor.DEFAULT_CURSOR ||
            type >= CURSOR_COUNT)
            throw new IllegalArgumentException("illegal cursor type");

        m_type = type;
    }

    /**
     * Being static, this hides java.awt.Cursor.getDefaultCursor only for calls made through this
     * class; it returns the cached arrow, code 0.
     */
    public static java.awt.Cursor getDefaultCursor() {
        return getPredefinedCursor(PTR_ARROW);
    }

    /**
     * Accepts 0 through 71, as DEFAULT_CURSOR is 0; 72 or a negative code throws. The first call
     * for a code stores a new instance, and later calls return it, so two calls with PTR_HAND give
     * one object of type 27.
     */
    public static java.awt.Cursor getPredefinedCursor(int type) {
        if (type < java.awt.Cursor.DEFAULT_CURSOR ||
            type >= CURSOR_COUNT)
            throw new IllegalArgumentException("illegal cursor type");

        if (predefined[type] == null)
            predefined[type] = new Cursor(type);

        return predefined[type];
    }

    public int getType() {
        return m_type;
    }

    /**
     * Takes AWT cursor constants, unlike the constructor: HAND_CURSOR gives PTR_HAND, 27, and
     * WAIT_CURSOR gives PTR_WAIT, 2. Any constant not listed falls back to the arrow.
     */
    static int getSVType(int type) {
        switch (type) {
            case java.awt.Cursor.DEFAULT_CURSOR:
                return PTR_ARROW;
            case java.awt.Cursor.CROSSHAIR_CURSOR:
                return PTR_CROSS;
            case java.awt.Cursor.TEXT_CURSOR:
                return PTR_TEXT;
            case java.awt.Cursor.WAIT_CURSOR:
                return PTR_WAIT;

            // The eight AWT resize cursors map to the edge and corner sizing codes 7 to 14, not to
            // the window sizing codes 15 to 22.
            case java.awt.Cursor.SW_RESIZE_CURSOR:
                return PTR_SWSIZE;
            case java.awt.Cursor.SE_RESIZE_CURSOR:
                return PTR_SESIZE;
            case java.awt.Cursor.NW_RESIZE_CURSOR:
                return PTR_NWSIZE;
            case java.awt.Cursor.NE_RESIZE_CURSOR:
                return PTR_NESIZE;
            case java.awt.Cursor.N_RESIZE_CURSOR:
                return PTR_NSIZE;
            case java.awt.Cursor.S_RESIZE_CURSOR:
                return PTR_SSIZE;
            case java.awt.Cursor.W_RESIZE_CURSOR:
                return PTR_WSIZE;
            case java.awt.Cursor.E_RESIZE_CURSOR:
                return PTR_ESIZE;

            case java.awt.Cursor.HAND_CURSOR:
                return PTR_HAND;
            case java.awt.Cursor.MOVE_CURSOR:
                return PTR_MOVE;

            default:
                return PTR_ARROW;
        }
    }
}
