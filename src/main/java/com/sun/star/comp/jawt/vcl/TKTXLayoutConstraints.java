/*
 * Native size queries on a handle from getInterface: minimum and preferred sizes come back as
 * Dimension, and calcAdjustedSize returns a Dimension for a proposed size; no free is declared
 * here.
 */
package com.sun.star.comp.jawt.vcl;

import java.awt.Dimension;

public class TKTXLayoutConstraints
{
    /***********************  XLayoutConstraints *************************************/
    static public native int getInterface( int windowRef );
    static public native Dimension getMinimumSize( int constraintsRef );
    static public native Dimension getPreferredSize( int constraintsRef );
    static public native Dimension calcAdjustedSize( int constraintsRef, Dimension newSize );
}
