/*
 * Stand-in for the native toolkit's menus (a menu bar is one too): their items, their menu
 * listeners, and popping a menu up on a window.
 */
package standin.vcl;

import java.awt.Point;
import java.util.List;

import standin.Host;
import standin.Listener;
import standin.Menu;

public final class TKTXMenu {
    public static int getInterface(int ref) {
        return Host.handle(Host.get(ref, Menu.class));
    }

    public static void free(int ref) {
        Host.free(ref);
    }

    public static void addMenuListener(int ref, int listenerRef) {
        menu(ref).listeners.add(Host.get(listenerRef, Listener.class));
    }

    public static void removeMenuListener(int ref, int listenerRef) {
        menu(ref).listeners.remove(Host.get(listenerRef, Listener.class));
    }

    /** A position out of the items (MENU_APPEND is -1) appends; bit 0 makes the item checkable. */
    public static void insertItem(int ref, short id, String text, short pos, short bits) {
        List<Menu.Item> items = menu(ref).items;
        items.add(pos < 0 || pos > items.size() ? items.size() : pos, new Menu.Item(id, text, (bits & 1) != 0));
    }

    public static void removeItem(int ref, short pos, short count) {
        List<Menu.Item> items = menu(ref).items;
        items.subList(pos, Math.min(pos + count, items.size())).clear();
    }

    public static void enableItem(int ref, short id, boolean enable) {
        menu(ref).item(id).enabled = enable;
    }

    public static void setItemText(int ref, short id, String text) {
        menu(ref).item(id).text = text;
    }

    public static void setPopupMenu(int ref, short id, int subMenuRef) {
        menu(ref).item(id).subMenu = Host.get(subMenuRef, Menu.class);
    }

    /** The menu shows at that point of the window until the user picks from it (User.menu). */
    public static void execute(int ref, int windowRef, int x, int y) {
        Menu menu = menu(ref);
        menu.shownAt = new Point(x, y);
        Host.win(windowRef).popup = menu;
    }

    private static Menu menu(int ref) {
        Menu menu = Host.get(ref, Menu.class);
        if (menu == null) {
            throw new IllegalArgumentException("no menu behind handle " + ref);
        }
        return menu;
    }
}
