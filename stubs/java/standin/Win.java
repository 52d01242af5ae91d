/*
 * Stand-in for a window of the native toolkit: it keeps what the calls set and the listeners
 * added to it, and answers the getters from that state. Its image holds what was drawn into it.
 */
package standin;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import com.sun.star.comp.jawt.vcl.TKTFontDescriptor;
import com.sun.star.comp.jawt.vcl.TKTWindowDescriptor;

public final class Win implements Surface {
    public final int id;
    public final String service;
    public final Win parent;
    public final int attributes;
    public final List<Win> children = new ArrayList<>();
    public Rectangle bounds;
    public boolean visible;
    public boolean enabled = true;
    public boolean disposed;
    public boolean focused;
    /** The title, label or text, as the window's kind has it. */
    public String text = "";
    public String actionCommand;
    public boolean state;
    public int align;
    public final List<String> items = new ArrayList<>();
    public final TreeSet<Integer> selection = new TreeSet<>();
    public boolean multiple;
    public int value;
    public int minimum;
    public int maximum = 100;
    public int visibleAmount = 10;
    public int lineIncrement = 1;
    public int pageIncrement = 10;
    public int orientation;
    public char echoChar;
    public boolean editable = true;
    public int caret;
    public int selectionStart;
    public int selectionEnd;
    public int foreground = 0x000000;
    public int background = 0xc0c0c0;
    public TKTFontDescriptor font;
    public int pointer;
    public boolean resizable = true;
    public Object menuBar;
    /** The menu popped up on the window, until the user picks from it. */
    public Menu popup;
    /** A file dialog's path: the one set before it runs, then the one the user chose. */
    public String path;
    private BufferedImage image;
    private final Map<String, List<Listener>> listeners = new HashMap<>();

    public Win(TKTWindowDescriptor descriptor) {
        service = String.valueOf(descriptor.windowServiceName);
        parent = Host.get(descriptor.parent_xWindowPeerRef, Win.class);
        attributes = descriptor.windowAttributes;
        bounds = descriptor.bounds == null ? new Rectangle(0, 0, 10, 10) : new Rectangle(descriptor.bounds);
        visible = (attributes & TKTWindowDescriptor.Attribute_SHOW) != 0;
        if (parent != null) {
            parent.children.add(this);
        }
        id = Host.add(this);
    }

    public synchronized void addListener(String kind, int listenerRef) {
        Listener listener = Host.get(listenerRef, Listener.class);
        if (listener != null) {
            listeners.computeIfAbsent(kind, k -> new ArrayList<>()).add(listener);
        }
    }

    public synchronized void removeListener(String kind, int listenerRef) {
        List<Listener> list = listeners.get(kind);
        if (list != null) {
            list.remove(Host.get(listenerRef, Listener.class));
        }
    }

    /** Calls the slot's method of every listener of that kind; false when there is none. */
    public boolean fire(String kind, int slot, Object... arguments) {
        List<Listener> list;
        synchronized (this) {
            list = new ArrayList<>(listeners.getOrDefault(kind, List.of()));
        }
        for (Listener listener : list) {
            listener.call(slot, arguments);
        }
        return !list.isEmpty();
    }

    /** The window's bounds on the screen: its own location plus its parents'. */
    public Rectangle screenBounds() {
        Rectangle r = new Rectangle(bounds);
        for (Win p = parent; p != null; p = p.parent) {
            r.translate(p.bounds.x, p.bounds.y);
        }
        return r;
    }

    /** What was drawn into the window, as large as the window; new parts are background. */
    @Override
    public synchronized BufferedImage image() {
        int width = Math.max(1, bounds.width);
        int height = Math.max(1, bounds.height);
        if (image == null || image.getWidth() != width || image.getHeight() != height) {
            BufferedImage old = image;
            image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new java.awt.Color(background));
            g.fillRect(0, 0, width, height);
            if (old != null) {
                g.drawImage(old, 0, 0, null);
            }
            g.dispose();
        }
        return image;
    }

    public void dispose() {
        disposed = true;
        visible = false;
        if (parent != null) {
            parent.children.remove(this);
        }
    }

    /** One line for the console's list. */
    public String describe() {
        StringBuilder line = new StringBuilder();
        line.append(id).append(' ').append(service)
            .append(" parent=").append(parent == null ? 0 : parent.id)
            .append(" \"").append(text).append('"')
            .append(" bounds=").append(bounds.x).append(',').append(bounds.y)
            .append(' ').append(bounds.width).append('x').append(bounds.height)
            .append(visible ? " visible" : " hidden")
            .append(enabled ? " enabled" : " disabled");
        switch (service) {
            case "checkbox":
            case "radiobutton":
                line.append(" checked=").append(state);
                break;
            case "listbox":
            case "combobox":
                line.append(" items=[");
                for (int i = 0; i < items.size(); i++) {
                    line.append(i > 0 ? "," : "").append(selection.contains(i) ? "*" : "").append(items.get(i));
                }
                line.append(']').append(multiple ? " multiple" : "");
                break;
            case "scrollbar":
                line.append(" value=").append(value).append(" range=").append(minimum).append("..")
                    .append(maximum).append(" visible=").append(visibleAmount);
                break;
            case "edit":
            case "multilineedit":
                line.append(" caret=").append(caret).append(" selection=").append(selectionStart)
                    .append("..").append(selectionEnd).append(editable ? "" : " readonly")
                    .append(echoChar != 0 ? " echo=" + echoChar : "");
                break;
            case "FileDialog_open":
            case "FileDialog_save":
                line.append(" path=").append(path);
                break;
            case "fixedtext":
                line.append(" align=").append(align);
                break;
            default:
                break;
        }
        if (!resizable) {
            line.append(" unresizable");
        }
        if (pointer != 0) {
            line.append(" pointer=").append(pointer);
        }
        if (menuBar != null) {
            line.append(" menubar=").append(menuBar);
        }
        if (popup != null) {
            line.append(" popup=").append(popup);
        }
        return line.toString();
    }
}
