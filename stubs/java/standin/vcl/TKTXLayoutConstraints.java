/*
 * Stand-in for the native toolkit's sizes of a window: as large as its text in its font; a
 * scrollbar as thick as the toolkit draws them.
 */
package standin.vcl;

import java.awt.Dimension;
import java.awt.FontMetrics;

import standin.Fonts;
import standin.Host;
import standin.Win;

public final class TKTXLayoutConstraints {
    public static int getInterface(int ref) {
        return Host.getInterface(ref);
    }

    /** Thickness of the toolkit's scrollbars. */
    static final int SCROLLBAR = 16;

    /**
     * The widest of the window's text and items, one line high; a scrollbar is SCROLLBAR across
     * and three times that along, for its arrows and thumb (style bit 512: vertical).
     */
    public static Dimension getMinimumSize(int ref) {
        Win win = Host.win(ref);
        if ("scrollbar".equals(win.service)) {
            boolean vertical = (win.attributes & 512) != 0;
            return new Dimension(vertical ? SCROLLBAR : 3 * SCROLLBAR, vertical ? 3 * SCROLLBAR : SCROLLBAR);
        }
        FontMetrics metrics = Fonts.metrics(Fonts.font(win.font));
        int width = metrics.stringWidth(win.text == null ? "" : win.text);
        for (String item : win.items) {
            width = Math.max(width, metrics.stringWidth(item));
        }
        return new Dimension(width, metrics.getHeight());
    }

    public static Dimension getPreferredSize(int ref) {
        return getMinimumSize(ref);
    }

    public static Dimension calcAdjustedSize(int ref, Dimension newSize) {
        return new Dimension(newSize);
    }
}
