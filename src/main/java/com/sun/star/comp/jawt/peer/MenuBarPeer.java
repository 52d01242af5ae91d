package com.sun.star.comp.jawt.peer;

class MenuBarPeer implements java.awt.peer.MenuBarPeer {
    int id;

    MenuBarPeer(java.awt.MenuBar target) {
        throw new UnsupportedOperationException("issue 6");
    }

    public void addMenu(java.awt.Menu a0) {
        throw new UnsupportedOperationException("issue 6");
    }

    public void delMenu(int a0) {
        throw new UnsupportedOperationException("issue 6");
    }

    public void addHelpMenu(java.awt.Menu a0) {
        throw new UnsupportedOperationException("issue 6");
    }

    public void dispose() {
        throw new UnsupportedOperationException("issue 6");
    }

    public void setFont(java.awt.Font a0) {
        throw new UnsupportedOperationException("issue 6");
    }

}
