package com.sun.star.comp.jawt.peer;

class PanelPeer extends ContainerPeer implements java.awt.peer.PanelPeer {
    PanelPeer(java.awt.Panel target, Toolkit toolkit) {
        super(toolkit);
        throw new UnsupportedOperationException("issue 4");
    }

}
