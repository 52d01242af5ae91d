/*
 * Native init and exit calls, each returning an int.
 */
package com.sun.star.comp.jawt.vcl;

public class TKTXInit
{
    /***********************  XInit **************************************/
    static public native int init();
    static public native int exit();
}
