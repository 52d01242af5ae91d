/*
 * Turns native top-window notifications into AWT window events. The constructor creates a native
 * listener that holds this object and the names of its callback methods. Each callback posts the
 * matching WindowEvent for the target onto the given queue, so delivery happens when the queue
 * dispatches it. A window-opened callback posts nothing.
 */
package com.sun.star.comp.jawt.peer;

import com.sun.star.comp.jawt.vcl.TKTTopWindowListener;

import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.WindowEvent;

class TopWindowListener {

    Window target;
    EventQueue eventQueue;
    /**
     * Native listener handle; it is 0 once freed.
     */
    int xTopWindowListenerRef;

    TopWindowListener(Window target, EventQueue eventQueue) {
        this.target = target;
        this.eventQueue = eventQueue;
        // Each callback string must match a method name below, so renaming a method requires
        // changing its string here.
        this.xTopWindowListenerRef = TKTTopWindowListener.create(this, "cb_windowOpened", "cb_windowClosing", "cb_windowClosed", "cb_windowMinimized", "cb_windowNormalized", "cb_windowActivated", "cb_windowDeactivated");
        if (this.xTopWindowListenerRef == 0) {
            throw new NullPointerException("TKTXTopWindowListener.create()");
        }
    }

    void dispose() {

        if (this.xTopWindowListenerRef != 0) {
            TKTTopWindowListener.free(this.xTopWindowListenerRef);
            // Zeroing the handle makes dispose a no-op the second time, so finalize after an
            // explicit dispose frees nothing twice.
            this.xTopWindowListenerRef = 0;
        }

    }

    @Override
    public void finalize() {
        this.dispose();
    }

    void cb_windowOpened() {
    }

    void cb_windowClosing() {
        this.eventQueue.postEvent(new WindowEvent(this.target, WindowEvent.WINDOW_CLOSING));
    }

    void cb_windowClosed() {
        this.eventQueue.postEvent(new WindowEvent(this.target, WindowEvent.WINDOW_CLOSED));
    }

    void cb_windowMinimized() {
        this.eventQueue.postEvent(new WindowEvent(this.target, WindowEvent.WINDOW_ICONIFIED));
    }

    void cb_windowNormalized() {
        this.eventQueue.postEvent(new WindowEvent(this.target, WindowEvent.WINDOW_DEICONIFIED));
    }

    void cb_windowDeactivated() {
        this.eventQueue.postEvent(new WindowEvent(this.target, WindowEvent.WINDOW_DEACTIVATED));
    }

    void cb_windowActivated() {
        this.eventQueue.postEvent(new WindowEvent(this.target, WindowEvent.WINDOW_ACTIVATED));
    }

    int getRef() {
        return xTopWindowListenerRef;
    }
}
