/*
 * The constructor drops its name and style, so every instance is empty and interchangeable.
 */
package com.sun.star.comp.jawt.image;

/**
 * Peer of an AWT font. java.awt.peer.FontPeer has no methods, and a device or graphics asks the
 * toolkit for the font itself (from a TKTFontDescriptor) each time it uses one, so the peer holds
 * nothing.
 */
public class FontPeer implements java.awt.peer.FontPeer
{
    public FontPeer (String name, int style)
    {
    }
}
