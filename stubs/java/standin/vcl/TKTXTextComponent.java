/*
 * Stand-in for the native toolkit's text of an edit window: text, caret and selection.
 */
package standin.vcl;

import standin.Host;
import standin.Win;

public final class TKTXTextComponent {
    public static int getInterface(int ref) {
        return Host.getInterface(ref, "edit", "multilineedit");
    }

    public static void free(int ref) {
        Host.free(ref);
    }

    public static void addTextListener(int ref, int listenerRef) {
        Host.win(ref).addListener("text", listenerRef);
    }

    public static void removeTextListener(int ref, int listenerRef) {
        Host.win(ref).removeListener("text", listenerRef);
    }

    /**
     * New text puts the caret at its end and selects nothing. The host keeps a line break as one
     * character, "\n", and counts offsets in that text.
     */
    public static void setText(int ref, String text) {
        Win win = Host.win(ref);
        win.text = text = text.replace("\r\n", "\n");
        win.caret = win.selectionStart = win.selectionEnd = text.length();
    }

    public static String getText(int ref) {
        return Host.win(ref).text;
    }

    public static void insertText(int ref, String text, int pos) {
        Win win = Host.win(ref);
        pos = Math.max(0, Math.min(pos, win.text.length()));
        win.text = win.text.substring(0, pos) + text.replace("\r\n", "\n") + win.text.substring(pos);
    }

    /** Positions are kept within the text; the caret goes to the end of the selection. */
    public static void select(int ref, int selStart, int selEnd) {
        Win win = Host.win(ref);
        int length = win.text.length();
        win.selectionStart = Math.max(0, Math.min(selStart, length));
        win.selectionEnd = Math.max(win.selectionStart, Math.min(selEnd, length));
        win.caret = win.selectionEnd;
    }

    public static int getSelectionStart(int ref) {
        return Host.win(ref).selectionStart;
    }

    public static int getSelectionEnd(int ref) {
        return Host.win(ref).selectionEnd;
    }

    public static void setCaretPosition(int ref, int pos) {
        Win win = Host.win(ref);
        win.caret = win.selectionStart = win.selectionEnd = Math.max(0, Math.min(pos, win.text.length()));
    }

    public static int getCaretPosition(int ref) {
        return Host.win(ref).caret;
    }

    public static void setEditable(int ref, boolean editable) {
        Host.win(ref).editable = editable;
    }
}
