/*
 * A single native free that releases an interface handle passed as an int.
 */
package com.sun.star.comp.jawt.vcl;

public class TKTXInterface
{
    /***********************  XInterface **************************************/
    static public native void free( int interfaceRef );
}
