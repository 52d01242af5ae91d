/*
 * Stand-in for the native toolkit's window: it keeps what the calls set and the listeners added.
 */
package standin.vcl;

import java.awt.Point;
import java.awt.Rectangle;

import com.sun.star.comp.jawt.vcl.TKTFontDescriptor;

import standin.Fonts;
import standin.Host;
import standin.Win;

public final class TKTXVclWindowPeer {
    /** The window that has the focus, or null. */
    private static Win focused;

    public static int getInterface(int ref) {
        return Host.getInterface(ref);
    }

    public static void free(int ref) {
        Host.free(ref);
    }

    public static void dispose(int ref) {
        Win win = Host.win(ref);
        win.dispose();
        if (focused == win) {
            focused = null;
        }
    }

    public static void setTitle(int ref, String title) {
        Host.win(ref).text = title;
    }

    /** The window's style: its font, or the toolkit's, and its colours. */
    public static TKTFontDescriptor getStyles(int ref, short type, int[] foreground, int[] background) {
        Win win = Host.win(ref);
        foreground[0] = win.foreground;
        background[0] = win.background;
        if (win.font != null) {
            return win.font;
        }
        TKTFontDescriptor font = new TKTFontDescriptor();
        font.Name = Fonts.DEFAULT_NAME;
        font.Height = Fonts.DEFAULT_HEIGHT;
        font.Weight = TKTFontDescriptor.NORMAL;
        return font;
    }

    /** Nothing is drawn over a sibling window in the stand-in, so there is nothing to clip. */
    public static void enableClipSiblings(int ref, boolean enable) {
    }

    public static void setPosSize(int ref, int x, int y, int width, int height) {
        Host.win(ref).bounds = new Rectangle(x, y, width, height);
    }

    public static Rectangle getPosSize(int ref) {
        return new Rectangle(Host.win(ref).bounds);
    }

    public static Point getLocationOnScreen(int ref) {
        return Host.win(ref).screenBounds().getLocation();
    }

    public static void setVisible(int ref, boolean visible) {
        Host.win(ref).visible = visible;
    }

    public static void setEnable(int ref, boolean enable) {
        Host.win(ref).enabled = enable;
    }

    /** The window that had the focus loses it, then this one gains it. */
    public static void setFocus(int ref) {
        focus(Host.win(ref));
    }

    public static void focus(Win win) {
        Win last;
        synchronized (TKTXVclWindowPeer.class) {
            last = focused;
            if (last == win) {
                return;
            }
            focused = win;
        }
        if (last != null) {
            last.focused = false;
            last.fire("focus", 1, last.id);
        }
        win.focused = true;
        win.fire("focus", 0, win.id);
    }

    public static void setBackground(int ref, int rgb) {
        Host.win(ref).background = rgb & 0xffffff;
    }

    public static void setForeground(int ref, int rgb) {
        Host.win(ref).foreground = rgb & 0xffffff;
    }

    public static void setControlFont(int ref, TKTFontDescriptor font) {
        Host.win(ref).font = font;
    }

    public static void setPointer(int ref, int pointer) {
        Host.win(ref).pointer = pointer;
    }

    /** The window asks to be painted again at once. */
    public static void invalidate(int ref, int x, int y, int width, int height) {
        Host.win(ref).fire("paint", 0, x, y, width, height);
    }

    public static void addWindowListener(int ref, int listenerRef) {
        Host.win(ref).addListener("window", listenerRef);
    }

    public static void removeWindowListener(int ref, int listenerRef) {
        Host.win(ref).removeListener("window", listenerRef);
    }

    public static void addPaintListener(int ref, int listenerRef) {
        Host.win(ref).addListener("paint", listenerRef);
    }

    public static void removePaintListener(int ref, int listenerRef) {
        Host.win(ref).removeListener("paint", listenerRef);
    }

    public static void addMouseListener(int ref, int listenerRef) {
        Host.win(ref).addListener("mouse", listenerRef);
    }

    public static void removeMouseListener(int ref, int listenerRef) {
        Host.win(ref).removeListener("mouse", listenerRef);
    }

    public static void addMouseMotionListener(int ref, int listenerRef) {
        Host.win(ref).addListener("motion", listenerRef);
    }

    public static void removeMouseMotionListener(int ref, int listenerRef) {
        Host.win(ref).removeListener("motion", listenerRef);
    }

    public static void addKeyListener(int ref, int listenerRef) {
        Host.win(ref).addListener("key", listenerRef);
    }

    public static void removeKeyListener(int ref, int listenerRef) {
        Host.win(ref).removeListener("key", listenerRef);
    }

    public static void addFocusListener(int ref, int listenerRef) {
        Host.win(ref).addListener("focus", listenerRef);
    }

    public static void removeFocusListener(int ref, int listenerRef) {
        Host.win(ref).removeListener("focus", listenerRef);
    }
}
