/*
 * Each flag is its own power of two, so several can be OR-ed into one int and tested with a mask,
 * e.g. WA_SHOW | WA_BORDER | WA_CLOSEABLE is 1 + 16 + 128 = 145, and 145 & WA_BORDER is nonzero.
 */
package com.sun.star.comp.jawt.peer;

/**
 * Window style bits.
 */
public interface WinArgs {

    /**
     * Because WA_NONE is zero, OR-ing it in changes nothing, and masking with it always yields
     * zero.
     */
    public static final int WA_NONE = 0;
    public static final int WA_SHOW = 1;
    public static final int WA_FULLSIZE = 2;
    public static final int WA_OPTIMUMSIZE = 4;
    public static final int WA_MINSIZE = 8;
    public static final int WA_BORDER = 16;
    public static final int WA_SIZEABLE = 32;
    public static final int WA_MOVEABLE = 64;

    public static final int WA_CLOSEABLE = 128;
    public static final int WA_HSCROLL = 256;
    public static final int WA_VSCROLL = 512;
    public static final int WA_LEFT = 1024;
    public static final int WA_CENTER = 2048;
    public static final int WA_RIGHT = 4096;
    public static final int WA_SPIN = 8192;
    public static final int WA_SORT = 16384;
    public static final int WA_DROPDOWN = 32768;

    public static final int WA_DEFBUTTON = 65536;
    public static final int WA_PASSWORD = 131072;
    public static final int WA_READONLY = 262144;
    public static final int WA_OK = 524288;
    public static final int WA_OK_CANCEL = 1048576;
    public static final int WA_YES_NO = 2097152;
    public static final int WA_YES_NO_CANCEL = 4194304;
    public static final int WA_RETRY_CANCEL = 8388608;

    public static final int WA_DEF_OK = 16777216;
    public static final int WA_DEF_CANCEL = 33554432;
    public static final int WA_DEF_RETRY = 67108864;
    public static final int WA_DEF_YES = 134217728;
    public static final int WA_DEF_NO = 268435456;
    public static final int WA_GROUP = 1073741824;
}
