/*
 * Stand-in for the native toolkit's scrollbar: value, range, visible amount, increments and
 * orientation, with adjustment listeners.
 */
package standin.vcl;

import standin.Host;
import standin.Win;

public final class TKTXScrollBar {
    public static int getInterface(int ref) {
        return Host.getInterface(ref, "scrollbar");
    }

    public static void free(int ref) {
        Host.free(ref);
    }

    public static void addAdjustmentListener(int ref, int listenerRef) {
        Host.win(ref).addListener("adjustment", listenerRef);
    }

    public static void removeAdjustmentListener(int ref, int listenerRef) {
        Host.win(ref).removeListener("adjustment", listenerRef);
    }

    public static void setValues(int ref, int value, int visible, int minimum, int maximum) {
        Win win = Host.win(ref);
        win.value = value;
        win.visibleAmount = visible;
        win.minimum = minimum;
        win.maximum = maximum;
    }

    /**
     * The value is stored as given, with no clamping to the range between minimum and maximum less
     * the visible amount, as a native scrollbar does with its thumb.
     */
    public static void setValue(int ref, int value) {
        Host.win(ref).value = value;
    }

    public static int getValue(int ref) {
        return Host.win(ref).value;
    }

    public static void setMaximum(int ref, int maximum) {
        Host.win(ref).maximum = maximum;
    }

    public static int getMaximum(int ref) {
        return Host.win(ref).maximum;
    }

    public static void setLineIncrement(int ref, int increment) {
        Host.win(ref).lineIncrement = increment;
    }

    public static int getLineIncrement(int ref) {
        return Host.win(ref).lineIncrement;
    }

    public static void setPageIncrement(int ref, int increment) {
        Host.win(ref).pageIncrement = increment;
    }

    public static int getPageIncrement(int ref) {
        return Host.win(ref).pageIncrement;
    }

    public static void setVisible(int ref, int visible) {
        Host.win(ref).visibleAmount = visible;
    }

    public static int getVisible(int ref) {
        return Host.win(ref).visibleAmount;
    }

    public static void setOrientation(int ref, int orientation) {
        Host.win(ref).orientation = orientation;
    }

    public static int getOrientation(int ref) {
        return Host.win(ref).orientation;
    }
}
