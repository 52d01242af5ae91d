/*
 * Creates a toolkit container window described from the Panel and passes it, with the Panel, to
 * the inherited init; all other behaviour comes from ContainerPeer.
 */
package com.sun.star.comp.jawt.peer;

import com.sun.star.comp.jawt.vcl.TKTWindowDescriptor;

/**
 * Peer for a Panel: a container window of the toolkit inside the window of its native parent.
 */
class PanelPeer extends ContainerPeer implements java.awt.peer.PanelPeer {
    PanelPeer(java.awt.Panel target, Toolkit toolkit) {
        super(toolkit);
        init(toolkit.createWindow(createWindowDescriptor(target, TKTWindowDescriptor.Class_CONTAINER, "window")), target);
    }
}
