package com.sun.star.comp.jawt.peer;

class ScrollPanePeer extends ContainerPeer implements java.awt.peer.ScrollPanePeer {
    ScrollPanePeer(java.awt.ScrollPane target, Toolkit toolkit) {
        super(toolkit);
        throw new UnsupportedOperationException("issue 4");
    }

    public void setValue(java.awt.Adjustable a0, int a1) {
        throw new UnsupportedOperationException("issue 4");
    }

    public int getHScrollbarHeight() {
        throw new UnsupportedOperationException("issue 4");
    }

    public int getVScrollbarWidth() {
        throw new UnsupportedOperationException("issue 4");
    }

    public void setScrollPosition(int a0, int a1) {
        throw new UnsupportedOperationException("issue 4");
    }

    public void childResized(int a0, int a1) {
        throw new UnsupportedOperationException("issue 4");
    }

    public void setUnitIncrement(java.awt.Adjustable a0, int a1) {
        throw new UnsupportedOperationException("issue 4");
    }

}
