/*
 * Menu item peer that registers itself with the Toolkit and appends itself to its parent's host
 * menu under an id taken from a counter shared by all peers. The pair of parentRef and itemId then
 * addresses the item for label and enable changes, which are ignored until the item is attached. A
 * Menu's peer passes its own host menu as menuRef, so that the item carries it as a sub-menu. When
 * the user picks an item, the parent menu's listener finds the peer by this id and calls select,
 * which posts the AWT event.
 */
package com.sun.star.comp.jawt.peer;

import com.sun.star.comp.jawt.vcl.TKTXMenu;

import java.awt.CheckboxMenuItem;
import java.awt.EventQueue;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;

/**
 * A menu item is an item of its parent's host menu (or menu bar), under an item id unique among
 * all items, so that the user's pick of an id names one item.
 */
class MenuItemPeer implements java.awt.peer.MenuItemPeer {
    // TKTXMenu's MENU_APPEND and MIB_CHECKABLE, which are not visible here.
    private static final short MENU_APPEND = -1;
    private static final short MIB_CHECKABLE = 1;
    /**
     * Shared by every item peer and changed only under the class lock; it starts at 0, so the
     * first id handed out is 1.
     */
    private static short lastItemId;

    final MenuItem target;
    /** The host menu of a Menu's own items; 0 for a plain item. */
    final int menuRef;
    /** The host menu this item is in and its id there; 0 until it is in one. */
    int parentRef;
    /**
     * 0 means the item is not yet in a host menu; attach uses this to run only once.
     */
    short itemId;

    MenuItemPeer(MenuItem target) {
        this(target, 0);
    }

    /**
     * Menu.addNotify and MenuBar.addNotify make the parent's peer first, then the items' peers,
     * and call no addItem or addMenu; so each item puts itself into its parent's host menu here.
     */
    MenuItemPeer(MenuItem target, int menuRef) {
        this.target = target;
        this.menuRef = menuRef;
        Toolkit.targetCreatedPeer(target, this);
        // Attaching here needs the parent's peer to exist already; if it does not, attach returns
        // and a later addItem or addMenu retries.
        attach();
    }

    /**
     * Appends this item to its parent's host menu under a fresh id, once. A PopupMenu's parent is
     * a component: it is in no host menu.
     */
    void attach() {
        Object parent = Toolkit.targetToPeer(target.getParent());
        if (itemId != 0 || !(parent instanceof PopupMenuPeer || parent instanceof MenuBarPeer)) {
            return;
        }
        // A menu bar is addressed through menuBarRef and a Menu through its menuRef; either way,
        // TKTXMenu calls take it as a menu.
        parentRef = parent instanceof MenuBarPeer ? ((MenuBarPeer) parent).menuBarRef : ((PopupMenuPeer) parent).menuRef;
        synchronized (MenuItemPeer.class) {
            // Pre-increment keeps 0 free as the "not attached" mark.
            itemId = ++lastItemId;
        }
        // The host shows an item labelled "-", AWT's separator, as a separator.
        TKTXMenu.insertItem(parentRef, itemId, target.getLabel(), MENU_APPEND,
                            target instanceof CheckboxMenuItem ? MIB_CHECKABLE : 0);
        // The target's enabled state is copied now, because setEnabled calls before this point did
        // nothing.
        setEnabled(target.isEnabled());
        // Only a Menu's peer has a menuRef, so only a Menu gets a sub-menu on its item.
        if (menuRef != 0) {
            TKTXMenu.setPopupMenu(parentRef, itemId, menuRef);
        }
    }

    public void setLabel(String label) {
        if (itemId != 0) {
            TKTXMenu.setItemText(parentRef, itemId, label);
        }
    }

    public void setEnabled(boolean enabled) {
        if (itemId != 0) {
            TKTXMenu.enableItem(parentRef, itemId, enabled);
        }
    }

    /**
     * The user picked this item on the host: a CheckboxMenuItem flips its state and sends an
     * ItemEvent, any other item an ActionEvent with its action command.
     */
    void select() {
        EventQueue queue = java.awt.Toolkit.getDefaultToolkit().getSystemEventQueue();
        if (target instanceof CheckboxMenuItem) {
            CheckboxMenuItem item = (CheckboxMenuItem) target;
            // The state is flipped before the event is made, so the event carries the new state:
            // an unchecked item becomes checked and reports SELECTED.
            item.setState(!item.getState());
            queue.postEvent(new ItemEvent(item, ItemEvent.ITEM_STATE_CHANGED, item.getLabel(),
                                          item.getState() ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
        } else {
            queue.postEvent(new ActionEvent(target, ActionEvent.ACTION_PERFORMED, target.getActionCommand()));
        }
    }

    /**
     * The host item goes with the parent's delItem, or with the parent's host menu.
     */
    public void dispose() {
        // Only unregisters the peer; no host call is made here.
        Toolkit.targetDisposedPeer(target, this);
    }

    /**
     * The host draws its menus in its own font: TKTXMenu has no call for one.
     */
    public void setFont(java.awt.Font font) {
    }
}
