package com.sun.star.comp.jawt.peer;

class PopupMenuPeer extends MenuItemPeer implements java.awt.peer.PopupMenuPeer {
    PopupMenuPeer(java.awt.Menu target) {
        super(target);
    }

    public void show(java.awt.Event a0) {
        throw new UnsupportedOperationException("issue 6");
    }

    public void addItem(java.awt.MenuItem a0) {
        throw new UnsupportedOperationException("issue 6");
    }

    public void delItem(int a0) {
        throw new UnsupportedOperationException("issue 6");
    }

}
