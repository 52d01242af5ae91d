/*
 * A canvas peer on a plain native window, whose minimum and preferred sizes are both the canvas's
 * current size.
 */
package com.sun.star.comp.jawt.peer;

import com.sun.star.comp.jawt.vcl.TKTWindowDescriptor;

import java.awt.Canvas;
import java.awt.Dimension;

class CanvasPeer
    extends ComponentPeer
    implements java.awt.peer.CanvasPeer
{

    CanvasPeer (Canvas canvas, Toolkit toolkit)
    {
        super(toolkit);
        this.init(toolkit.createWindow(ComponentPeer.createWindowDescriptor(canvas,
                                                                            TKTWindowDescriptor.Class_SIMPLE,
                                                                            "window")), canvas);
    }
    
    
    public Dimension getMinimumSize ()
    {
        // Reports the size the component already has, so layout gets back whatever size was last
        // set on the canvas.
        return super.target.getSize();
    }

    public Dimension getPreferredSize ()
    {
        return getMinimumSize();
    }
}
