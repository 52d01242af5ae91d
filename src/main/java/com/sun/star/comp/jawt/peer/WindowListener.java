/*
 * Relays native window move, resize, show and hide notifications into AWT. The constructor creates
 * a native listener that calls back into the private callback methods by name. Each callback posts
 * a BoundsEvent onto the queue while the listener is enabled. Because the event is an ActiveEvent,
 * the queue calls its dispatch, which reads the peer's current bounds and copies them onto the
 * target. For a Window target, it then posts component events for whatever changed.
 */
package com.sun.star.comp.jawt.peer;

import com.sun.star.comp.jawt.vcl.TKTWindowListener;
import com.sun.star.comp.jawt.vcl.TKTXInterface;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ComponentEvent;
import java.awt.peer.LightweightPeer;

class WindowListener {

    /**
     * Native listener handle; the constructor rejects 0.
     */
    protected int xWindowListenerRef;
    protected Component target;
    protected EventQueue eventQueue;
    protected ComponentPeer peer;

    /**
     * Event that copies the native peer bounds to the AWT target when dispatched.
     */
    static class BoundsEvent
            extends AWTEvent
            implements java.awt.ActiveEvent {

        private WindowListener listener;
        private Component target;
        private ComponentPeer peer;
        private int eventType;

        public BoundsEvent(WindowListener listener, Component target, ComponentPeer peer, int eventType) {
            super(new Integer(127), 0);
            this.listener = listener;
            this.target = target;
            this.peer = peer;
            this.eventType = eventType;
        }

        /**
         * Runs when the event queue dispatches this event, not when the native callback fires, so
         * several queued events all read the peer's latest bounds.
         */
        public void dispatch() {

            if (this.peer != null) {
                Rectangle bounds = this.peer.getBounds();

                if (bounds != null) {
                    // An embedded frame whose native bounds have zero width or height keeps its
                    // current bounds.
                    if (this.target instanceof EmbeddedFrame && (bounds.width == 0 || bounds.height == 0)) {
                        return;
                    }

                    // The old bounds are captured before any change, so postComponentEvents can
                    // compare them with the result.
                    Rectangle old = this.target.getBounds();
                    this.target.invalidate();
                    switch (this.eventType) {
                        // Subtracts the offsets of the lightweight parents from the peer's
                        // coordinates, e.g. a peer at x 50 under one lightweight parent at x 20
                        // gives the target x 30.
                        case MOVE:
                            // offset of the lightweight parents that have no native window
                            int offsetX = 0;
                            int offsetY = 0;
                            for (Component parent = this.target.getParent(); parent != null; parent = parent.getParent()) {
                                Object parentPeer = Toolkit.targetToPeer(parent);
                                // A parent with no recorded peer returns null, which is not a
                                // LightweightPeer, so it also ends the walk.
                                if (!(parentPeer instanceof LightweightPeer)) {
                                    break;
                                }

                                Point location = parent.getLocation();
                                offsetX += location.x;
                                offsetY += location.y;
                            }

                            this.target.setLocation(bounds.x - offsetX, bounds.y - offsetY);
                            break;
                        // Every type other than a move copies the full bounds, including shown and
                        // hidden.
                        default:
                            this.target.setBounds(bounds);
                    }

                    this.target.validate();

                    if (this.target instanceof Window) {
                        // Only Window targets get these events posted here; other components get
                        // none from this listener.
                        this.listener.postComponentEvents(old, this.target.getBounds());
                    }
                }
            }

        }
    }
    /**
     * While false, native callbacks post nothing, so native bounds changes made in that time are
     * not copied to the target.
     */
    protected boolean enabled = true;

    /**
     * Only MOVE is handled separately in dispatch; SIZE and the ComponentEvent ids 102 and 103
     * used for show and hide take the default branch, which copies the full bounds.
     */
    static final int MOVE = 1;
    static final int SIZE = 2;
    static final int MOVE_AND_SIZE = 3;

    WindowListener(Component target, EventQueue eventQueue, ComponentPeer peer) {
        this.target = target;
        this.eventQueue = eventQueue;
        this.peer = peer;
        // The strings name the private callback methods below and must be kept in step with them.
        this.xWindowListenerRef = TKTWindowListener.create(this, "cb_componentResized", "cb_componentMoved", "cb_componentShown", "cb_componentHidden");
        if (this.xWindowListenerRef == 0) {
            throw new NullPointerException("TKTXWindowListener.<init>: emptyRef");
        }
    }

    public void dispose() {
        if (this.xWindowListenerRef != 0) {
            TKTXInterface.free(this.xWindowListenerRef);
        }
    }

    int getXWindowListenerRef() {
        return this.xWindowListenerRef;
    }

    void enable(boolean enabled) {
        this.enabled = enabled;
    }

    void postEvent(int eventType) {

        if (this.enabled) {
            // The target and peer are captured in the event now, but the bounds are read only at
            // dispatch.
            this.eventQueue.postEvent(new BoundsEvent(this, this.target, this.peer, eventType));
        }

    }

    /**
     * JDK 17's Component leaves a top window's component events to its peer: RESIZED when the
     * size changed from old to now, MOVED when the location did.
     */
    void postComponentEvents(Rectangle old, Rectangle now) {
        // Size and location are compared separately, e.g. old 0,0,100,50 and new 10,0,100,50 post
        // only COMPONENT_MOVED.
        if (!old.getSize().equals(now.getSize())) {
            this.eventQueue.postEvent(new ComponentEvent(this.target, ComponentEvent.COMPONENT_RESIZED));
        }
        if (!old.getLocation().equals(now.getLocation())) {
            this.eventQueue.postEvent(new ComponentEvent(this.target, ComponentEvent.COMPONENT_MOVED));
        }
    }

    private void cb_componentResized() {
        this.postEvent(SIZE);
    }

    private void cb_componentMoved() {
        this.postEvent(MOVE);
    }

    private void cb_componentShown() {
        this.postEvent(ComponentEvent.COMPONENT_SHOWN);
    }

    private void cb_componentHidden() {
        this.postEvent(ComponentEvent.COMPONENT_HIDDEN);
    }
}
