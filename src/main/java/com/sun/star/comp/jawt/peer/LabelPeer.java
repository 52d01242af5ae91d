package com.sun.star.comp.jawt.peer;

class LabelPeer extends ComponentPeer implements java.awt.peer.LabelPeer {
    LabelPeer(java.awt.Label target, Toolkit toolkit) {
        super(toolkit);
        throw new UnsupportedOperationException("issue 3");
    }

    public void setText(java.lang.String a0) {
        throw new UnsupportedOperationException("issue 3");
    }

    public void setAlignment(int a0) {
        throw new UnsupportedOperationException("issue 3");
    }

}
