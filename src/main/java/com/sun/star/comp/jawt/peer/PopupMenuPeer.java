/*
 * Creates a host popup menu before the super constructor runs, so that the item part can attach
 * using this menu as its sub-menu. It then registers a native menu listener on that menu, whose
 * selection callback maps a host item id back to a child item's peer. show moves the event point
 * up to the nearest heavyweight peer's window before popping up. dispose removes and frees the
 * listener, frees the menu, and then unregisters through the item part.
 */
package com.sun.star.comp.jawt.peer;

import com.sun.star.comp.jawt.vcl.TKTXInterface;
import com.sun.star.comp.jawt.vcl.TKTXMenu;
import com.sun.star.comp.jawt.vcl.TKTXMenuListener;
import com.sun.star.comp.jawt.vcl.TKTXServiceManager;

import java.awt.Component;
import java.awt.Event;
import java.awt.Menu;

/**
 * A Menu or PopupMenu: a host menu holding its items. A Menu inside a menu or menu bar is also an
 * item there, with its host menu as that item's sub-menu.
 */
class PopupMenuPeer extends MenuItemPeer implements java.awt.peer.PopupMenuPeer {
    private final int menuListenerRef;

    PopupMenuPeer(Menu target) {
        // createMenu is static because it has to run before the super constructor, which already
        // calls attach with menuRef.
        super(target, createMenu());
        // Only the selection callback acts; the other three host notifications all go to the
        // no-op.
        menuListenerRef = TKTXMenuListener.create(this, "cb_menuItemSelected", "cb_menuNoEvent",
                                                  "cb_menuNoEvent", "cb_menuNoEvent");
        TKTXMenu.addMenuListener(menuRef, menuListenerRef);
    }

    private static int createMenu() {
        int ref = TKTXServiceManager.createInstance("com.sun.star.awt.PopupMenu");
        int menuRef = TKTXMenu.getInterface(ref);
        TKTXInterface.free(ref);
        return menuRef;
    }

    /**
     * Pops the menu up on the origin's host window; a lightweight origin has none, so its nearest
     * heavyweight ancestor's is used, the point moved by the offsets between them.
     */
    public void show(Event event) {
        Component origin = (Component) event.target;
        int x = event.x;
        int y = event.y;
        // Each lightweight level adds its offset. For example, a click at (3,4) on a lightweight
        // at (10,20) in a lightweight panel at (5,5) becomes (18,29) on the heavyweight parent.
        while (!(Toolkit.targetToPeer(origin) instanceof ComponentPeer)) {
            x += origin.getX();
            y += origin.getY();
            origin = origin.getParent();
        }
        TKTXMenu.execute(menuRef, ((ComponentPeer) Toolkit.targetToPeer(origin)).getXVclWindowPeerRef(), x, y);
    }

    /**
     * The item's peer, made just before, has already put itself into the host menu.
     */
    public void addItem(java.awt.MenuItem item) {
        ((MenuItemPeer) Toolkit.targetToPeer(item)).attach();
    }

    /**
     * The host menu's items keep AWT's order, so the AWT index is the host position.
     */
    public void delItem(int index) {
        TKTXMenu.removeItem(menuRef, (short) index, (short) 1);
    }

    void cb_menuItemSelected(short itemId) {
        Menu menu = (Menu) target;
        // Only this menu's direct items are searched; items of a nested Menu are in that menu's
        // host menu and reach its own listener.
        for (int i = 0; i < menu.getItemCount(); i++) {
            MenuItemPeer peer = (MenuItemPeer) Toolkit.targetToPeer(menu.getItem(i));
            // Ids are unique across all items, so at most one peer matches.
            if (peer.itemId == itemId) {
                peer.select();
            }
        }
    }

    /**
     * Highlighting, opening and closing a menu post no AWT event.
     */
    void cb_menuNoEvent() {
    }

    public void dispose() {
        // The listener is removed before it and the menu are freed; super.dispose then unregisters
        // the peer last.
        TKTXMenu.removeMenuListener(menuRef, menuListenerRef);
        TKTXMenuListener.free(menuListenerRef);
        TKTXMenu.free(menuRef);
        super.dispose();
    }
}
