/*
 * Stand-in for the native toolkit's checkbox, which checkbox and radio button windows both offer:
 * label, state and item listeners.
 */
package standin.vcl;

import standin.Host;

public final class TKTXCheckBox {
    public static int getInterface(int ref) {
        return Host.getInterface(ref, "checkbox", "radiobutton");
    }

    public static void free(int ref) {
        Host.free(ref);
    }

    public static void setLabel(int ref, String label) {
        Host.win(ref).text = label;
    }

    public static void setState(int ref, boolean state) {
        Host.win(ref).state = state;
    }

    public static void addItemListener(int ref, int listenerRef) {
        Host.win(ref).addListener("item", listenerRef);
    }

    public static void removeItemListener(int ref, int listenerRef) {
        Host.win(ref).removeListener("item", listenerRef);
    }
}
