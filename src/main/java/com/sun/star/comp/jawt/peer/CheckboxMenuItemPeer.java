/*
 * A checkbox menu item peer that adds nothing to MenuItemPeer beyond the required setState.
 */
package com.sun.star.comp.jawt.peer;

import java.awt.CheckboxMenuItem;

class CheckboxMenuItemPeer
    extends MenuItemPeer
    implements java.awt.peer.CheckboxMenuItemPeer
{

    CheckboxMenuItemPeer(CheckboxMenuItem menuItem)
    {
        super(menuItem);
    }

    public void setState (boolean state)
    {
        // The state is ignored.
    }
}
