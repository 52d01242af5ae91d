package com.sun.star.comp.jawt.peer;

class ChoicePeer extends ComponentPeer implements java.awt.peer.ChoicePeer {
    ChoicePeer(java.awt.Choice target, Toolkit toolkit) {
        super(toolkit);
        throw new UnsupportedOperationException("issue 3");
    }

    public void add(java.lang.String a0, int a1) {
        throw new UnsupportedOperationException("issue 3");
    }

    public void remove(int a0) {
        throw new UnsupportedOperationException("issue 3");
    }

    public void removeAll() {
        throw new UnsupportedOperationException("issue 3");
    }

    public void select(int a0) {
        throw new UnsupportedOperationException("issue 3");
    }

}
