/*
 * Answers FontMetrics queries from the toolkit font a device picks for an AWT font. The
 * constructor fetches the font handle and its metric record once, and ascent, descent and leading
 * read that record. Character and string widths ask the toolkit each time, and finalize frees the
 * handle.
 */
package com.sun.star.comp.jawt.image;

import com.sun.star.comp.jawt.vcl.TKTFontDescriptor;
import com.sun.star.comp.jawt.vcl.TKTSimpleFontMetric;
import com.sun.star.comp.jawt.vcl.TKTXDevice;
import com.sun.star.comp.jawt.vcl.TKTXFont;
import com.sun.star.comp.jawt.vcl.TKTXInterface;

import java.awt.Font;
import java.awt.FontMetrics;

/**
 * Metrics of the toolkit's font that a device chose for an AWT font.
 */
public class FontMetricsImpl extends FontMetrics
{
    /**
     * Never zero after construction; finalize sets it to zero.
     */
    private int xFontRef;
    private TKTSimpleFontMetric metric;

    public FontMetricsImpl (Font font, int xDeviceRef)
    {
        super(font);
        // Zero means the device has no font for this one.
        this.xFontRef = TKTXDevice.getFont(xDeviceRef, new TKTFontDescriptor(font));
        if (this.xFontRef == 0)
        {
            // A device without a matching font aborts construction instead of yielding metrics
            // with no font.
            throw new NullPointerException("FontMetricsImpl()");
        }
        this.metric = TKTXFont.getFontMetric(this.xFontRef);
    }

    int getXFontRef ()
    {
        return this.xFontRef;
    }

    public int getAscent ()
    {
        return this.metric.Ascent;
    }

    public int getDescent ()
    {
        return this.metric.Descent;
    }

    public int getLeading ()
    {
        return this.metric.Leading;
    }

    public int charWidth (char c)
    {
        return TKTXFont.getCharWidth(this.xFontRef, c);
    }

    public int stringWidth (String text)
    {
        return TKTXFont.getStringWidth(this.xFontRef, text);
    }

    /**
     * The widths of the first 256 characters.
     */
    public int[] getWidths ()
    {
        // Asks for characters 0 to 255 inclusive; the result holds as many widths as the toolkit
        // returns.
        short[] widths = TKTXFont.getCharWidths(this.xFontRef, (char) 0, (char) 255);
        int[] result = new int[widths.length];
        for (int i = 0; i < widths.length; ++i)
        {
            // Each short widens to int with its sign kept.
            result[i] = widths[i];
        }
        return result;
    }

    public void finalize ()
    {
        // Frees the handle once; a second finalize finds zero and does nothing.
        if (this.xFontRef != 0)
        {
            TKTXInterface.free(this.xFontRef);
            this.xFontRef = 0;
        }
    }
}
