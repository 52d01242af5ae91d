/*
 * A frame placed inside a host window, given by a peer handle and a screen offset, with the usual
 * frame decorations turned into no-ops. Size, visibility and disposal requests are wrapped as
 * ActiveEvents and posted to the system event queue. The event thread then applies them in the
 * order they were posted, from whichever thread sent them.
 */
package com.sun.star.comp.jawt.peer;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.ActiveEvent;

public class EmbeddedFrame extends java.awt.Frame {
    /**
     * Handle of the host window; zero makes EmbeddedFramePeer create a window of its own instead.
     */
    private int          peerHandle;

    private int         x_off;
    private int         y_off;

    public EmbeddedFrame( int _peerHandle, int _x, int _y ) {
        peerHandle = _peerHandle;
        x_off      = _x;
        y_off      = _y;
    }

    int getPeerHandle( ) {
        return peerHandle;
    }

    /**
     * Builds a new Point from the constructor's offsets on each call, so callers cannot change the
     * stored values.
     */
    java.awt.Point xgetLocationOnScreen( ) {
        return new java.awt.Point( x_off, y_off );
    }

    void print(int _i ) {
    }

    // override some functions that should do nothing
    public java.awt.Container getParent() { return null; }
    public void setTitle(java.lang.String _s) { }
    public void setIconImage(java.awt.Image _i) { }
    public void setMenuBar(java.awt.MenuBar _bar) { }
    public void setResizable(boolean _b) { }
    public void remove(java.awt.MenuComponent _c) { }
    public boolean isResizable() { return false; }
    public void finalize() {}

    /**
     * The event queue calls dispatch on the event thread, which applies the stored size to the
     * owning frame.
     */
    private static class SizeEvent extends AWTEvent implements ActiveEvent {
        private final EmbeddedFrame   owner;
        Dimension     size;

        SizeEvent(EmbeddedFrame owner, EmbeddedFrame target, Dimension d) {
            super( target, 0  );
            this.owner = owner;
            size = d;
        }

        public void dispatch () {
            owner.setSize(size);
        }
    }

    /**
     * Returns at once; the new size takes effect only when the queued event is dispatched, after
     * any events posted earlier.
     */
    public void sendSetSize( int _w, int _h ) {
        getToolkit().getSystemEventQueue().postEvent(
            new SizeEvent(this, this, new Dimension(_w,_h)));
    }

    private static class SetVisibleEvent extends AWTEvent implements ActiveEvent {
        private final EmbeddedFrame owner;
        boolean visi;

        SetVisibleEvent(EmbeddedFrame owner,EmbeddedFrame this_, boolean v ) {
            super( this_, 0 );
            this.owner = owner;
            visi = v;
        }
        public void dispatch () {
            owner.setVisible( visi );
        }
    }

    public void sendSetVisible( boolean v ) {
        getToolkit().getSystemEventQueue().postEvent(new SetVisibleEvent(this, this, v));
    }

    private static class DisposeEvent extends AWTEvent implements ActiveEvent {
        private final EmbeddedFrame owner;

        DisposeEvent(EmbeddedFrame owner,EmbeddedFrame this_ ) {
            super( this_, 0 );
            this.owner = owner;
        }
        public void dispatch () {
            owner.dispose( );
        }
    }

    public void sendDispose( ) {
        getToolkit().getSystemEventQueue().postEvent(new DisposeEvent(this, this));
    }
}
