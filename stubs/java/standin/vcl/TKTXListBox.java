/*
 * Stand-in for the native toolkit's list box: items, selection, multiple mode and the item shown
 * first, with item and action listeners.
 */
package standin.vcl;

import java.util.Arrays;
import java.util.TreeSet;

import standin.Host;
import standin.Win;

public final class TKTXListBox {
    public static int getInterface(int ref) {
        return Host.getInterface(ref, "listbox");
    }

    public static void free(int ref) {
        Host.free(ref);
    }

    public static void addItemListener(int ref, int listenerRef) {
        Host.win(ref).addListener("item", listenerRef);
    }

    public static void removeItemListener(int ref, int listenerRef) {
        Host.win(ref).removeListener("item", listenerRef);
    }

    public static void addActionListener(int ref, int listenerRef) {
        Host.win(ref).addListener("action", listenerRef);
    }

    public static void removeActionListener(int ref, int listenerRef) {
        Host.win(ref).removeListener("action", listenerRef);
    }

    public static void addItem(int ref, String item, int pos) {
        splice(Host.win(ref), pos, 0, item);
    }

    public static void removeItems(int ref, int pos, int count) {
        splice(Host.win(ref), pos, count);
    }

    public static short getItemCount(int ref) {
        return (short) Host.win(ref).items.size();
    }

    public static int[] getSelectedItemsPos(int ref) {
        return Host.win(ref).selection.stream().mapToInt(Integer::intValue).toArray();
    }

    /** Selecting in single mode drops the other selected item. */
    public static void selectItemPos(int ref, int pos, boolean select) {
        Win win = Host.win(ref);
        if (!select) {
            win.selection.remove(pos);
            return;
        }
        if (!win.multiple) {
            win.selection.clear();
        }
        win.selection.add(pos);
    }

    /** The list scrolls so that the item is shown first; its value is the first item shown. */
    public static void makeVisible(int ref, int pos) {
        Host.win(ref).value = pos;
    }

    public static void setMultipleMode(int ref, boolean multiple) {
        Host.win(ref).multiple = multiple;
    }

    /**
     * Replaces count items at pos by the given ones; selected items keep their selection as they
     * move, removed ones lose it.
     */
    static void splice(Win win, int pos, int count, String... added) {
        win.items.subList(pos, pos + count).clear();
        win.items.addAll(pos, Arrays.asList(added));
        TreeSet<Integer> kept = new TreeSet<>();
        for (int selected : win.selection) {
            if (selected < pos) {
                kept.add(selected);
            } else if (selected >= pos + count) {
                kept.add(selected - count + added.length);
            }
        }
        win.selection.clear();
        win.selection.addAll(kept);
    }
}
