/*
 * Stand-in for the user of the native toolkit: each action changes the windows as the toolkit
 * would, then calls the listeners the peers added. Tests call it directly; the console calls it
 * for people. An action that does not apply throws IllegalArgumentException and changes nothing.
 */
package standin;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import standin.vcl.TKTXVclWindowPeer;

public final class User {
    private User() {
    }

    /** One line a window, as Win.describe gives it. */
    public static List<String> list() {
        List<String> lines = new ArrayList<>();
        synchronized (Host.class) {
            for (Win win : Host.windows) {
                if (!win.disposed) {
                    lines.add(win.describe());
                }
            }
        }
        return lines;
    }

    private static void require(boolean applies, String why) {
        if (!applies) {
            throw new IllegalArgumentException(why);
        }
    }

    private static void fireTop(Win win, int slot) {
        require(win.fire("top", slot), "window " + win.id + " is no top window");
    }

    public static void close(Win win) {
        fireTop(win, 1);
    }

    public static void minimize(Win win) {
        fireTop(win, 3);
    }

    public static void normalize(Win win) {
        fireTop(win, 4);
    }

    public static void activate(Win win) {
        fireTop(win, 5);
    }

    public static void deactivate(Win win) {
        fireTop(win, 6);
    }

    public static void move(Win win, int x, int y) {
        win.bounds.setLocation(x, y);
        win.fire("window", 1);
    }

    public static void size(Win win, int width, int height) {
        require(width >= 0 && height >= 0, "a size is not negative");
        win.bounds.setSize(width, height);
        win.fire("window", 0);
    }

    public static void press(Win win) {
        require("pushButton".equals(win.service) && win.enabled, "window " + win.id + " is no enabled button");
        win.fire("action", 0, win.actionCommand != null ? win.actionCommand : win.text);
    }

    public static void focus(Win win) {
        TKTXVclWindowPeer.focus(win);
    }

    /** Presses, types and releases the key of that toolkit key code; char 0 types nothing. */
    public static void key(Win win, int code, char ch) {
        win.fire("key", 0, win.id, code, ch, 0);
        win.fire("key", 2, win.id, code, ch, 0);
        win.fire("key", 1, win.id, code, ch, 0);
    }

    /** Mouse actions with the left button: press, release, move, drag, enter or exit. */
    public static void mouse(Win win, String action, int x, int y) {
        switch (action) {
            case "press":
                win.fire("mouse", 0, win.id, x, y, 1, 1);
                break;
            case "release":
                win.fire("mouse", 1, win.id, x, y, 1, 1);
                break;
            case "enter":
                win.fire("mouse", 2, win.id, x, y, 0, 0);
                break;
            case "exit":
                win.fire("mouse", 3, win.id, x, y, 0, 0);
                break;
            case "drag":
                win.fire("motion", 0, win.id, x, y, 1);
                break;
            case "move":
                win.fire("motion", 1, win.id, x, y, 0);
                break;
            default:
                throw new IllegalArgumentException("no mouse action " + action);
        }
    }

    /** The toolkit asks the window to paint all of it. */
    public static void paint(Win win) {
        win.fire("paint", 0, 0, 0, win.bounds.width, win.bounds.height);
    }

    public static void toggle(Win win) {
        throw new IllegalArgumentException("toggle is not there yet");
    }

    /** Types text over the selection, or at the caret, of an editable edit window. */
    public static void type(Win win, String text) {
        require(win.service.endsWith("edit") && win.editable && win.enabled,
                "window " + win.id + " is no editable text");
        int start = Math.min(win.selectionStart, win.caret);
        int end = win.selectionEnd > win.selectionStart ? win.selectionEnd : start;
        win.text = win.text.substring(0, start) + text + win.text.substring(end);
        win.caret = win.selectionStart = win.selectionEnd = start + text.length();
        win.fire("text", 0);
    }

    public static void select(Win win, int pos) {
        throw new IllegalArgumentException("select is not there yet");
    }

    public static void dblclick(Win win, int pos) {
        throw new IllegalArgumentException("dblclick is not there yet");
    }

    public static void scroll(Win win, int value) {
        throw new IllegalArgumentException("scroll is not there yet");
    }

    public static void menu(Win win, int itemId) {
        throw new IllegalArgumentException("menu is not there yet");
    }

    public static void end(Win win, int result, String path) {
        throw new IllegalArgumentException("end is not there yet");
    }

    public static void snap(Win win, File png) {
        throw new IllegalArgumentException("snap is not there yet");
    }

    public static List<String> printed() {
        throw new IllegalArgumentException("printed is not there yet");
    }
}
