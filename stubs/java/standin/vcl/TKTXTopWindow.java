/*
 * Stand-in for the native toolkit's top windows: their stacking, menu bar and window listeners.
 */
package standin.vcl;

import java.util.ArrayList;
import java.util.List;

import standin.Host;
import standin.Win;

public final class TKTXTopWindow {
    /** The top windows that were brought to the front or sent back, backmost first. */
    public static final List<Win> stacking = new ArrayList<>();

    public static int getInterface(int ref) {
        return Host.getInterface(ref, "FrameWindow", "modaldialog", "FileDialog_open", "FileDialog_save");
    }

    public static synchronized void toFront(int ref) {
        Win win = Host.win(ref);
        stacking.remove(win);
        stacking.add(win);
    }

    public static synchronized void toBack(int ref) {
        Win win = Host.win(ref);
        stacking.remove(win);
        stacking.add(0, win);
    }

    public static void setMenuBar(int ref, int menuBarRef) {
        Host.win(ref).menuBar = Host.get(menuBarRef);
    }

    public static void addWindowListener(int ref, int listenerRef) {
        Host.win(ref).addListener("top", listenerRef);
    }

    public static void removeWindowListener(int ref, int listenerRef) {
        Host.win(ref).removeListener("top", listenerRef);
    }
}
