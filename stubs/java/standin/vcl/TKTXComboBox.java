/*
 * Stand-in for the native toolkit's combo box: items and the selected one, with item listeners.
 */
package standin.vcl;

import standin.Host;
import standin.Win;

public final class TKTXComboBox {
    public static int getInterface(int ref) {
        return Host.getInterface(ref, "combobox");
    }

    public static void free(int ref) {
        Host.free(ref);
    }

    public static void add(int ref, String item, int pos) {
        TKTXListBox.splice(Host.win(ref), pos, 0, item);
    }

    public static void remove(int ref, int pos) {
        TKTXListBox.splice(Host.win(ref), pos, 1);
    }

    public static void select(int ref, int pos) {
        Win win = Host.win(ref);
        win.selection.clear();
        win.selection.add(pos);
    }

    public static String getItem(int ref, int pos) {
        return Host.win(ref).items.get(pos);
    }

    public static void addItemListener(int ref, int listenerRef) {
        Host.win(ref).addListener("item", listenerRef);
    }

    public static void removeItemListener(int ref, int listenerRef) {
        Host.win(ref).removeListener("item", listenerRef);
    }
}
