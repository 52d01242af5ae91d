/*
 * Stand-in for the user of the native toolkit: each action changes the windows as the toolkit
 * would, then calls the listeners the peers added. Tests call it directly; the console calls it
 * for people. An action that does not apply throws IllegalArgumentException and changes nothing.
 */
package standin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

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

    /** Clicks an enabled checkbox, which flips, or radio button, which gets selected. */
    public static void toggle(Win win) {
        boolean radio = "radiobutton".equals(win.service);
        require((radio || "checkbox".equals(win.service)) && win.enabled,
                "window " + win.id + " is no enabled checkbox or radio button");
        require(!(radio && win.state), "radio button " + win.id + " is selected already");
        win.state = !win.state;
        win.fire("item", 0, win.state, 0);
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

    /**
     * Clicks the item at pos of an enabled list box or combo box: it alone gets selected, or in a
     * multiple-mode list it flips.
     */
    public static void select(Win win, int pos) {
        require(("listbox".equals(win.service) || "combobox".equals(win.service)) && win.enabled
                && pos >= 0 && pos < win.items.size(), "window " + win.id + " has no item " + pos + " to select");
        if (win.multiple && win.selection.contains(pos)) {
            win.selection.remove(pos);
        } else {
            if (!win.multiple) {
                win.selection.clear();
            }
            win.selection.add(pos);
        }
        win.fire("item", 0, pos);
    }

    /** Double-clicks the item at pos of a list box: a click selects it if it is not, then the action. */
    public static void dblclick(Win win, int pos) {
        require("listbox".equals(win.service) && win.enabled && pos >= 0 && pos < win.items.size(),
                "window " + win.id + " has no item " + pos + " to double-click");
        if (!win.selection.contains(pos)) {
            select(win, pos);
        }
        win.fire("action", 0, win.items.get(pos));
    }

    /** Moves an enabled scrollbar to a value of its range, in the host's coordinates. */
    public static void scroll(Win win, int value) {
        require("scrollbar".equals(win.service) && win.enabled
                && value >= win.minimum && value <= win.maximum - win.visibleAmount,
                "window " + win.id + " can't scroll to " + value);
        win.value = value;
        win.fire("adjustment", 0, value);
    }

    /**
     * Picks the item of that host id in the menu popped up on the window, which then closes, or
     * else in the window's menu bar.
     */
    public static void menu(Win win, int itemId) {
        Menu popup = win.popup;
        Menu menu = popup != null ? popup.holder(itemId) : null;
        if (menu == null && win.menuBar instanceof Menu) {
            menu = ((Menu) win.menuBar).holder(itemId);
        }
        require(menu != null, "window " + win.id + " shows no menu item " + itemId);
        menu.pick(itemId);
        if (popup != null && popup.holder(itemId) != null) {
            popup.shownAt = null;
            win.popup = null;
        }
    }

    /** Ends an executing dialog with that result; a file dialog also takes the path, if given. */
    public static void end(Win win, int result, String path) {
        standin.vcl.TKTXDialog.end(win, result, path);
    }

    /** Writes what was drawn into the window as a PNG file. */
    public static void snap(Win win, File png) {
        try (FileOutputStream out = new FileOutputStream(png)) {
            synchronized (win) {
                ImageIO.write(win.image(), "png", out);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("can't write " + png + ": " + e.getMessage());
        }
    }

    /** The printer's jobs, each followed by its pages and the windows printed on them. */
    public static List<String> printed() {
        return standin.vcl.TKTPrinterDevice.printed();
    }

    /**
     * The host makes a hidden "Window" of that size, as it does to embed a program, and hands out
     * its handle, for the program to wrap in an EmbeddedFrame.
     */
    public static int hostWindow(int width, int height) {
        com.sun.star.comp.jawt.vcl.TKTWindowDescriptor descriptor =
            new com.sun.star.comp.jawt.vcl.TKTWindowDescriptor(0, 0, "Window");
        descriptor.bounds = new java.awt.Rectangle(width, height);
        return Host.handle(new Win(descriptor));
    }
}
