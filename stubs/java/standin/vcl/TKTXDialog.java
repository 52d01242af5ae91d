/*
 * Stand-in for the native toolkit's dialogs: execute shows the dialog and blocks until the user
 * ends it (or endExecute does, with 0), then hides it and returns the result.
 */
package standin.vcl;

import java.util.HashMap;
import java.util.Map;

import standin.Host;
import standin.Win;

public final class TKTXDialog {
    /** The executing dialogs, each with its result once it is ended (null until then). */
    private static final Map<Win, Integer> executing = new HashMap<>();

    public static int getInterface(int ref) {
        return Host.getInterface(ref, "modaldialog", "FileDialog_open", "FileDialog_save");
    }

    public static void setTitle(int ref, String title) {
        Host.win(ref).text = title;
    }

    public static void setResizable(int ref, boolean resizable) {
        Host.win(ref).resizable = resizable;
    }

    public static synchronized short execute(int ref) {
        Win win = Host.win(ref);
        executing.put(win, null);
        win.visible = true;
        try {
            while (executing.get(win) == null) {
                TKTXDialog.class.wait();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        win.visible = false;
        Integer result = executing.remove(win);
        return result == null ? 0 : result.shortValue();
    }

    public static synchronized void endExecute(int ref) {
        if (executing.replace(Host.win(ref), null, 0)) {
            TKTXDialog.class.notifyAll();
        }
    }

    /** Ends the executing dialog with that result; a file dialog takes the path when one is given. */
    public static synchronized void end(Win win, int result, String path) {
        if (path != null && !win.service.startsWith("FileDialog")) {
            throw new IllegalArgumentException("window " + win.id + " is no file dialog");
        }
        if (!executing.replace(win, null, result)) {
            throw new IllegalArgumentException("window " + win.id + " is no executing dialog");
        }
        if (path != null) {
            win.path = path;
        }
        TKTXDialog.class.notifyAll();
    }
}
