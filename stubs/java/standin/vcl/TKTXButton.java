/*
 * Stand-in for the native toolkit's push button.
 */
package standin.vcl;

import standin.Host;

public final class TKTXButton {
    public static int getInterface(int ref) {
        return Host.getInterface(ref, "pushButton");
    }

    public static void free(int ref) {
        Host.free(ref);
    }

    public static void setLabel(int ref, String label) {
        Host.win(ref).text = label;
    }

    public static void addActionListener(int ref, int listenerRef) {
        Host.win(ref).addListener("action", listenerRef);
    }

    public static void removeActionListener(int ref, int listenerRef) {
        Host.win(ref).removeListener("action", listenerRef);
    }

    public static void setActionCommand(int ref, String command) {
        Host.win(ref).actionCommand = command;
    }
}
