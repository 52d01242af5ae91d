/*
 * Peer for top-level windows, built on ContainerPeer. The public constructor asks the toolkit for
 * a native top window with the target's bounds and passes its handle to init. The lifecycle hooks
 * wrap the base class's work: the top-window interface and the TopWindowListener are obtained
 * after the super call and released before it. Moving, focus and printing go to the native top
 * window; the other window-peer methods do nothing.
 */
package com.sun.star.comp.jawt.peer;

import com.sun.star.comp.jawt.vcl.TKTWindowDescriptor;
import com.sun.star.comp.jawt.vcl.TKTXInterface;
import com.sun.star.comp.jawt.vcl.TKTXTopWindow;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.event.KeyEvent;

class WindowPeer
        extends ContainerPeer
        implements java.awt.peer.WindowPeer {

    /**
     * Top-window interface handle; 0 before createInterface and after freeInterface.
     */
    int xTopWindowRef;
    TopWindowListener topWindowListener;

    protected WindowPeer(Toolkit toolkit) {
        // Creates no native window and calls no init; that is left to the caller.
        super(toolkit);
    }

    public WindowPeer(Window window, Toolkit toolkit) {
        super(toolkit);
        TKTWindowDescriptor descriptor = new TKTWindowDescriptor(0, TKTWindowDescriptor.Class_TOP, "FrameWindow");
        descriptor.bounds = window.getBounds();
        this.init(toolkit.createWindow(descriptor), window);
    }

    public void toBack() {
        TKTXTopWindow.toBack(this.xTopWindowRef);
    }

    public void toFront() {
        TKTXTopWindow.toFront(this.xTopWindowRef);
    }

    @Override
    protected void setProperties() {
        // The target's null colors and font are filled from native styles before the base class
        // applies its properties.
        Toolkit.setDefaultTopProperties(this.target, this);
        super.setProperties();
    }

    @Override
    protected void createInterface() {
        super.createInterface();
        // Derived from the base interface handle, so super.createInterface must run first.
        this.xTopWindowRef = TKTXTopWindow.getInterface(this.getXInterfaceRef());

        if (this.xTopWindowRef == 0) {
            throw new NullPointerException("WindowPeer.createInterface()");
        }
    }

    @Override
    protected void freeInterface() {
        if (this.xTopWindowRef != 0) {
            TKTXInterface.free(this.xTopWindowRef);
            // Zeroing makes a repeated freeInterface skip the native free.
            this.xTopWindowRef = 0;
        }
        super.freeInterface();
    }

    @Override
    protected void createListener() {
        super.createListener();
        // Uses the toolkit's event queue, the same queue that getSystemEventQueueImpl returns to
        // AWT.
        this.topWindowListener = new TopWindowListener((Window) this.target, this.toolkit.getSystemEventQueueImpl());
    }

    @Override
    protected void addListener() {
        super.addListener();
        // A disposed listener has handle 0 and is not registered.
        if (this.topWindowListener.getRef() != 0) {
            TKTXTopWindow.addWindowListener(this.xTopWindowRef, this.topWindowListener.getRef());
        }
    }

    @Override
    protected void removeListener() {

        if (this.topWindowListener.getRef() != 0) {
            // The top-window listener is removed before the base listeners, the reverse of
            // addListener.
            TKTXTopWindow.removeWindowListener(this.xTopWindowRef, this.topWindowListener.getRef());
        }

        super.removeListener();
    }

    @Override
    protected void deleteListener() {
        this.topWindowListener.dispose();
        // After this, topWindowListener is null, so addListener and removeListener need
        // createListener to run again first.
        this.topWindowListener = null;
        super.deleteListener();
    }

    public void print(Graphics graphics) {
        if (this.target != null) {
            Dimension size = this.target.getSize();
            graphics.setColor(this.target.getForeground());
            // The frame is drawn one pixel inside the size, e.g. a 200 by 100 window gives
            // drawRect(0, 0, 199, 99), covering pixels 0 to 199 across and 0 to 99 down.
            graphics.drawRect(0, 0, size.width - 1, size.height - 1);
        }

        super.print(graphics);
    }

    public int handleFocusTraversalEvent(KeyEvent event) {
        return 0;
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
}
