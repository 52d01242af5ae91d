package com.sun.star.comp.jawt.peer;

class ListPeer extends ComponentPeer implements java.awt.peer.ListPeer {
    ListPeer(java.awt.List target, Toolkit toolkit) {
        super(toolkit);
        throw new UnsupportedOperationException("issue 3");
    }

    public void add(java.lang.String a0, int a1) {
        throw new UnsupportedOperationException("issue 3");
    }

    public void removeAll() {
        throw new UnsupportedOperationException("issue 3");
    }

    public int[] getSelectedIndexes() {
        throw new UnsupportedOperationException("issue 3");
    }

    public void delItems(int a0, int a1) {
        throw new UnsupportedOperationException("issue 3");
    }

    public void select(int a0) {
        throw new UnsupportedOperationException("issue 3");
    }

    public void deselect(int a0) {
        throw new UnsupportedOperationException("issue 3");
    }

    public void makeVisible(int a0) {
        throw new UnsupportedOperationException("issue 3");
    }

    public void setMultipleMode(boolean a0) {
        throw new UnsupportedOperationException("issue 3");
    }

    public java.awt.Dimension getPreferredSize(int a0) {
        throw new UnsupportedOperationException("issue 3");
    }

    public java.awt.Dimension getMinimumSize(int a0) {
        throw new UnsupportedOperationException("issue 3");
    }

}
