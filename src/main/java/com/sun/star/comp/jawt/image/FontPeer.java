package com.sun.star.comp.jawt.image;

public class FontPeer implements java.awt.peer.FontPeer {
    public FontPeer(String name, int style) {
        throw new UnsupportedOperationException("issue 5");
    }
}
