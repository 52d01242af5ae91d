package com.sun.star.comp.jawt.peer;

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
                                                                            (short) 3,
                                                                            "window")), canvas);
    }
    
    
    /**
     * The minimum is the canvas's current size, so layout keeps whatever size was last set. The
     * preferred size is the same.
     */
    public Dimension getMinimumSize ()
    {
        return super.target.getSize();
    }

    public Dimension getPreferredSize ()
    {
        return getMinimumSize();
    }
}
