/*
 * Stand-in for a menu or menu bar of the native toolkit: its items (id, text, enabled, checkable,
 * sub-menu), the menu listeners added to it, and where it is popped up. An item with the text "-"
 * shows as a separator.
 */
package standin;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

public final class Menu {
    public static final class Item {
        public final int id;
        public String text;
        public boolean enabled = true;
        public final boolean checkable;
        public Menu subMenu;

        public Item(int id, String text, boolean checkable) {
            this.id = id;
            this.text = text;
            this.checkable = checkable;
        }

        boolean separator() {
            return "-".equals(text);
        }

        @Override
        public String toString() {
            if (separator()) {
                return id + " separator";
            }
            return id + " \"" + text + '"' + (enabled ? "" : " disabled") + (checkable ? " checkable" : "")
                + (subMenu != null ? " " + subMenu : "");
        }
    }

    public final boolean bar;
    public final List<Item> items = new ArrayList<>();
    public final List<Listener> listeners = new ArrayList<>();
    /** The point of the window it is popped up on, or null. */
    public Point shownAt;

    public Menu(boolean bar) {
        this.bar = bar;
    }

    public Item item(int id) {
        for (Item item : items) {
            if (item.id == id) {
                return item;
            }
        }
        throw new IllegalArgumentException("no menu item " + id);
    }

    /** This menu or the sub-menu that has the item of that id, or null. */
    Menu holder(int id) {
        for (Item item : items) {
            Menu holder = item.id == id ? this : item.subMenu != null ? item.subMenu.holder(id) : null;
            if (holder != null) {
                return holder;
            }
        }
        return null;
    }

    /**
     * The user picks the item: a separator, a disabled item or a sub-menu's title can't be
     * picked. The menu's listeners hear the item's id.
     */
    void pick(int id) {
        Item item = item(id);
        if (item.separator() || !item.enabled || item.subMenu != null) {
            throw new IllegalArgumentException("menu item " + id + " can't be picked");
        }
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.call(0, id);
        }
    }

    @Override
    public String toString() {
        return (shownAt != null ? "at " + shownAt.x + "," + shownAt.y + " " : "") + items;
    }
}
