/*
 * Builds a host menu bar through the service manager, keeps only its menu-bar interface, and
 * registers the peer with the Toolkit. Each Menu's peer appends itself to this bar through
 * MenuItemPeer.attach, using menuBarRef. delMenu removes host items by position, and dispose frees
 * the bar and unregisters the peer.
 */
package com.sun.star.comp.jawt.peer;

import com.sun.star.comp.jawt.vcl.TKTXInterface;
import com.sun.star.comp.jawt.vcl.TKTXMenu;
import com.sun.star.comp.jawt.vcl.TKTXMenuBar;
import com.sun.star.comp.jawt.vcl.TKTXServiceManager;

import java.awt.Menu;
import java.awt.MenuBar;

/**
 * A host menu bar: a menu whose items hold the Menus as sub-menus. Each Menu's peer puts itself in.
 */
class MenuBarPeer implements java.awt.peer.MenuBarPeer {
    /** The host menu bar; TKTXMenu calls take it as a menu. */
    int menuBarRef;
    private final MenuBar target;

    MenuBarPeer(MenuBar target) {
        this.target = target;
        int ref = TKTXServiceManager.createInstance("com.sun.star.awt.MenuBar");
        menuBarRef = TKTXMenuBar.getInterface(ref);
        // The created instance reference is only needed to get the interface, so it is released at
        // once.
        TKTXInterface.free(ref);
        Toolkit.targetCreatedPeer(target, this);
    }

    /**
     * attach works only once per item, so a Menu that already put itself in when its peer was made
     * is not added twice.
     */
    public void addMenu(Menu menu) {
        ((MenuItemPeer) Toolkit.targetToPeer(menu)).attach();
    }

    public void delMenu(int index) {
        // Items are appended in AWT order, so the AWT index is the host position; exactly one item
        // is removed.
        TKTXMenu.removeItem(menuBarRef, (short) index, (short) 1);
    }

    /**
     * The host has no place of its own for a help menu: it stays where MenuBar.add put it.
     */
    public void addHelpMenu(Menu menu) {
        addMenu(menu);
    }

    public void dispose() {
        TKTXMenuBar.free(menuBarRef);
        Toolkit.targetDisposedPeer(target, this);
    }

    /**
     * The host draws its menus in its own font: TKTXMenu has no call for one.
     */
    public void setFont(java.awt.Font font) {
    }
}
