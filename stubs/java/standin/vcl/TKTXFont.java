/*
 * Stand-in for the native toolkit's fonts: a Java2D font behind each font handle, measured with
 * Java2D's metrics.
 */
package standin.vcl;

import java.awt.Font;
import java.awt.FontMetrics;

import com.sun.star.comp.jawt.vcl.TKTFontDescriptor;
import com.sun.star.comp.jawt.vcl.TKTSimpleFontMetric;

import standin.Fonts;
import standin.Host;

public final class TKTXFont {
    public static FontMetrics metrics(int ref) {
        Font font = Host.get(ref, Font.class);
        if (font == null) {
            throw new IllegalArgumentException("no font behind handle " + ref);
        }
        return Fonts.metrics(font);
    }

    public static TKTFontDescriptor getFontDescriptor(int ref) {
        Font font = metrics(ref).getFont();
        TKTFontDescriptor descriptor = new TKTFontDescriptor(font);
        descriptor.StyleName = font.getFontName();
        return descriptor;
    }

    /** Ascent, descent and leading, and the first and last characters the font can show. */
    public static TKTSimpleFontMetric getFontMetric(int ref) {
        FontMetrics metrics = metrics(ref);
        Font font = metrics.getFont();
        char first = 0;
        while (first < Character.MAX_VALUE && !font.canDisplay(first)) {
            first++;
        }
        char last = Character.MAX_VALUE;
        while (last > first && !font.canDisplay(last)) {
            last--;
        }
        return new TKTSimpleFontMetric((short) metrics.getAscent(), (short) metrics.getDescent(),
                                       (short) metrics.getLeading(), (short) 0, first, last);
    }

    public static short getCharWidth(int ref, char c) {
        return (short) metrics(ref).charWidth(c);
    }

    public static short[] getCharWidths(int ref, char first, char last) {
        FontMetrics metrics = metrics(ref);
        short[] widths = new short[Math.max(0, last - first + 1)];
        for (int i = 0; i < widths.length; i++) {
            widths[i] = (short) metrics.charWidth((char) (first + i));
        }
        return widths;
    }

    public static int getStringWidth(int ref, String text) {
        return metrics(ref).stringWidth(text);
    }

    /** Puts the width of each leading part of the text into widths and returns the whole width. */
    public static int getStringWidthArray(int ref, String text, int[] widths) {
        FontMetrics metrics = metrics(ref);
        for (int i = 0; i < text.length() && i < widths.length; i++) {
            widths[i] = metrics.stringWidth(text.substring(0, i + 1));
        }
        return metrics.stringWidth(text);
    }
}
