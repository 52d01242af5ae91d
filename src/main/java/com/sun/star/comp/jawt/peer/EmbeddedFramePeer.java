/*
 * Peer for EmbeddedFrame. It attaches to the host window named by the frame's handle or, for
 * handle zero, to a newly created container window. Title, icon, menu, stacking and state calls do
 * nothing. The private bounds methods forward to the ordinary bounds calls.
 */
package com.sun.star.comp.jawt.peer;

import com.sun.star.comp.jawt.vcl.TKTWindowDescriptor;

import java.awt.Point;
import java.awt.event.KeyEvent;

public class EmbeddedFramePeer
        extends ContainerPeer
        implements java.awt.peer.FramePeer
{
    /**
     * Screen position taken from the frame's offsets when attached to a host window; null when a
     * window was created here.
     */
    private Point locationOnScreen;

    public EmbeddedFramePeer(com.sun.star.comp.jawt.peer.EmbeddedFrame  target, com.sun.star.comp.jawt.peer.Toolkit toolkit) {
        super(toolkit);

        // With a nonzero handle the existing window is wrapped and no window is created.
        if ( target.getPeerHandle() != 0 )
        {
            init(target.getPeerHandle(), target);
            locationOnScreen = target.xgetLocationOnScreen();
        }
        else
        {
            TKTWindowDescriptor windowDescriptor = createWindowDescriptor(target,
                TKTWindowDescriptor.Class_CONTAINER, "Window");

            init(toolkit.createWindow(windowDescriptor), target);
        }
    }

    /**
     * Title and menu bar go to the empty setters below, so only the default top-level properties
     * and the superclass settings take effect.
     */
    protected void setProperties() {
        EmbeddedFrame target = (EmbeddedFrame)this.target;

        setTitle(target.getTitle());
        setMenuBar(target.getMenuBar());

        Toolkit.setDefaultTopProperties(this.target, this);
        super.setProperties();
    }

    public void setTitle(String s) {}
    public void setIconImage(java.awt.Image image) {}
    public void setMenuBar(java.awt.MenuBar menuBar) {}
    public void setResizable(boolean b) {}
    public void toFront() {}
    public void toBack() {}

    public int handleFocusTraversalEvent(KeyEvent e){ return 0; }

    public int getState() { return 0; }
    public void setState(int state) {}

    /**
     * Returns a copy, so callers cannot change the stored location. A frame in a window of its
     * own has none stored and asks the host.
     */
    public Point getLocationOnScreen() {
        return locationOnScreen != null ? new Point(locationOnScreen) : super.getLocationOnScreen();
    }

    /**
     * The toolkit keeps its own stacking, focus, icons, shape and opacity, so these change nothing.
     */
    public void updateAlwaysOnTopState() {}

    public void updateFocusableWindowState() {}

    public void setModalBlocked(java.awt.Dialog blocker, boolean blocked) {}

    public void updateMinimumSize() {}

    public void updateIconImages() {}

    public void setOpacity(float opacity) {}

    public void setOpaque(boolean isOpaque) {}

    public void updateWindow() {}

    public void repositionSecurityWarning() {}

    public void setMaximizedBounds(java.awt.Rectangle bounds) {}

    /**
     * Uses the normal bounds path with SET_BOUNDS, so private bounds are the public ones;
     * getBoundsPrivate likewise returns getBounds.
     */
    public void setBoundsPrivate(int x, int y, int width, int height) {
        setBounds(x, y, width, height, SET_BOUNDS);
    }

    public java.awt.Rectangle getBoundsPrivate() {
        return getBounds();
    }

    public void emulateActivation(boolean activate) {}
}
