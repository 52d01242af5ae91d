package com.sun.star.comp.jawt.peer;

class MenuItemPeer implements java.awt.peer.MenuItemPeer {
    MenuItemPeer(java.awt.MenuItem target) {
        throw new UnsupportedOperationException("issue 6");
    }

    public void setLabel(java.lang.String a0) {
        throw new UnsupportedOperationException("issue 6");
    }

    public void setEnabled(boolean a0) {
        throw new UnsupportedOperationException("issue 6");
    }

    public void dispose() {
        throw new UnsupportedOperationException("issue 6");
    }

    public void setFont(java.awt.Font a0) {
        throw new UnsupportedOperationException("issue 6");
    }

}
