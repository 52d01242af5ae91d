/*
 * Backs AWT frames with a toolkit frame window that can be bordered, moved and closed, and resized
 * when the frame is resizable. The title goes to the window peer. A menu bar is attached through
 * its own peer's reference. Size hints are fixed values rather than measured ones.
 */
package com.sun.star.comp.jawt.peer;

import com.sun.star.comp.jawt.vcl.TKTWindowDescriptor;
import com.sun.star.comp.jawt.vcl.TKTXTopWindow;
import com.sun.star.comp.jawt.vcl.TKTXVclWindowPeer;

public class FramePeer extends WindowPeer
    implements java.awt.peer.FramePeer {

    /**
     * Set once a menu bar has been attached; a null menu bar never clears it.
     */
    boolean menuSet;

    public FramePeer(java.awt.Frame target, Toolkit toolkit) {
        super(toolkit);

        // create frames window descriptor
        TKTWindowDescriptor windowDescriptor =
            createWindowDescriptor(target, TKTWindowDescriptor.Class_TOP,
                "FrameWindow");
        // Only Attribute_SIZEABLE depends on the target; it is added just when the frame is resizable.
        windowDescriptor.windowAttributes |= TKTWindowDescriptor.Attribute_BORDER |
            (target.isResizable() ? TKTWindowDescriptor.Attribute_SIZEABLE : 0) |
            TKTWindowDescriptor.Attribute_MOVEABLE |
            TKTWindowDescriptor.Attribute_CLOSEABLE;

        // init the frame window
        init(toolkit.createWindow(windowDescriptor), target);
    }

    protected void setProperties() {
        // The title is applied before the default top-level properties and the superclass
        // settings.
        setTitle(((java.awt.Frame)target).getTitle());

        Toolkit.setDefaultTopProperties(target, this);

        super.setProperties();
    }

    public void setIconImage(java.awt.Image image) {}

    /**
     * The menu bar's peer is looked up from the toolkit and its native reference handed to the top
     * window; passing null leaves any attached menu bar in place.
     */
    public void setMenuBar(java.awt.MenuBar menuBar) {
        if (menuBar != null) {
            MenuBarPeer peer = (MenuBarPeer)
                Toolkit.targetToPeer(menuBar);
            TKTXTopWindow.setMenuBar(xTopWindowRef, peer.menuBarRef);
            menuSet = true;
        }
    }

    public void setResizable(boolean b) {}

    public void setTitle(String title) {
        TKTXVclWindowPeer.setTitle(getXVclWindowPeerRef(), title);
    }

    /**
     * A fixed 30 by 30, or 30 by 45 when the frame has a menu bar; getPreferredSize returns the
     * same size.
     */
    public java.awt.Dimension getMinimumSize() {
        int height = 30;

        if (((java.awt.Frame)target).getMenuBar() != null)
            height += 15;

        return new java.awt.Dimension(30, height);
    }

    public java.awt.Dimension getPreferredSize() {
        return getMinimumSize();
    }

    public int getState() { return 0; }
    public void setState(int state) {}

    public void setMaximizedBounds(java.awt.Rectangle bounds) {}

    public void setBoundsPrivate(int x, int y, int width, int height) {
        setBounds(x, y, width, height, SET_BOUNDS);
    }

    public java.awt.Rectangle getBoundsPrivate() {
        return getBounds();
    }

    public void emulateActivation(boolean activate) {}
}
