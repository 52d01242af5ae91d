/*
 * Carries out AWT drawing on a toolkit device. Each primitive adds the translation origin to its
 * coordinates and passes the current pen colour to a TKTXGraphics call, with line width 1 for
 * outlines and 0 for fills. The clip is stored in device coordinates and pushed to the toolkit's
 * graphics whenever it changes. create builds a copy with its own toolkit graphics and the same
 * origin, clip, colours, font and XOR mode. Fonts go through FontMetricsImpl, reused while the
 * font stays equal, and images are drawn by ImageImpl.drawOn with coordinates already translated.
 */
package com.sun.star.comp.jawt.image;

import com.sun.star.comp.jawt.vcl.TKTXDevice;
import com.sun.star.comp.jawt.vcl.TKTXGraphics;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.image.ImageObserver;
import java.text.AttributedCharacterIterator;

/**
 * The java.awt.Graphics of this toolkit: a graphics of the toolkit on a device. Translation and
 * colours are kept here; the clip, the raster op and the font are handed to the toolkit's graphics,
 * which takes device coordinates. The device belongs to the caller.
 */
public class GraphicsImpl extends Graphics
{
    /** Raster ops of TKTXGraphics.setRasterOp. */
    private static final int PAINT = 0;
    /**
     * The raster op for XOR mode, set by setXORMode and restored by clearRect.
     */
    private static final int XOR = 1;
    /**
     * Shared empty arrays for the zero-point polyline that drawString uses to pass its colour.
     */
    private static final int[] NO_POINTS = new int[0];

    /**
     * Package-visible so BitmapImage can draw with it; dispose sets it to zero.
     */
    int xGraphicsRef;
    /**
     * Used for font lookups, copyArea and copies; nothing here frees it.
     */
    private int xDeviceRef;
    /**
     * Kept only so copies made by create receive it.
     */
    private int xToolkitRef;
    private Color color;
    private Color background;
    /**
     * Null in paint mode; when set, pen() mixes it into the drawing colour.
     */
    private Color xorColor;
    private Font font;
    /**
     * Metrics of the current font, replaced by setFont only when the font differs.
     */
    private FontMetricsImpl fontMetrics;
    /**
     * Added to every x coordinate; translate accumulates into it.
     */
    private int originX;
    private int originY;
    /** The clip in device coordinates, or null for none. */
    private Rectangle clip;

    public GraphicsImpl (int xDeviceRef, int xToolkitRef, Font font)
    {
        // Passing null colours and metrics lets the full constructor apply its defaults.
        this(xDeviceRef, xToolkitRef, null, null, font, null);
    }

    /**
     * Unset colours are black on white and an unset font is AWT's default, 12 point Dialog.
     */
    GraphicsImpl (int xDeviceRef, int xToolkitRef, Color foregroundColor, Color backgroundColor, Font font, FontMetricsImpl fontMetrics)
    {
        this.xDeviceRef = xDeviceRef;
        this.xToolkitRef = xToolkitRef;
        // The toolkit's graphics must exist before setFont below hands it a font.
        this.xGraphicsRef = TKTXDevice.createGraphics(xDeviceRef);
        this.color = foregroundColor != null ? foregroundColor : Color.black;
        this.background = backgroundColor != null ? backgroundColor : Color.white;
        // Metrics are stored before setFont so a copy with the same font reuses them instead of
        // asking the device again.
        this.fontMetrics = fontMetrics;
        setFont(font != null ? font : new Font(Font.DIALOG, Font.PLAIN, 12));
    }

    /**
     * The colour the toolkit draws with: in XOR mode, pixels of the current colour and of the XOR
     * colour swap when the toolkit XORs them with both.
     */
    private int pen ()
    {
        // Example in RGB: colour ff0000 with XOR colour ffffff gives pen 00ffff; XORing a red
        // pixel with it yields white, and a white pixel yields red.
        return xorColor == null ? color.getRGB() : color.getRGB() ^ xorColor.getRGB();
    }

    private static int[] shift (int[] points, int count, int offset)
    {
        // Only the first count points are copied, so longer arrays are fine; a count of 0 gives an
        // empty array.
        int[] shifted = new int[count];
        for (int i = 0; i < count; i++)
        {
            shifted[i] = points[i] + offset;
        }
        return shifted;
    }

    public Graphics create ()
    {
        // The copy shares the device but has its own toolkit graphics, which its own dispose must
        // free.
        return new GraphicsImpl(this);
    }

    /** A copy of that graphics on the same device, with a toolkit graphics of its own. */
    protected GraphicsImpl (GraphicsImpl graphics)
    {
        this(graphics.xDeviceRef, graphics.xToolkitRef, graphics.color, graphics.background, graphics.font,
             graphics.fontMetrics);
        // Origin and clip are copied after this(...) built a default state; the clip Rectangle can
        // be shared because it is only ever replaced, never changed in place.
        originX = graphics.originX;
        originY = graphics.originY;
        clip = graphics.clip;
        // The new toolkit graphics learns of the copied clip only through this call.
        setClipRegion();
        if (graphics.xorColor != null)
        {
            // setXORMode both stores the colour and switches the raster op.
            setXORMode(graphics.xorColor);
        }
    }

    /** Where the graphics' 0, 0 lies on its device. */
    public java.awt.Point getOrigin ()
    {
        // The origin in device coordinates, as translate has accumulated it.
        return new java.awt.Point(originX, originY);
    }

    /** Frees the toolkit's graphics once; AWT may call dispose again when it finalizes. */
    public void dispose ()
    {
        if (xGraphicsRef != 0)
        {
            TKTXGraphics.free(xGraphicsRef);
            xGraphicsRef = 0;
        }
    }

    public void translate (int x, int y)
    {
        // translate(5, 0) twice leaves originX at 10; the clip is untouched because it is already
        // stored in device coordinates.
        originX += x;
        originY += y;
    }

    public Color getColor ()
    {
        return color;
    }

    /** A null colour is ignored, as java.awt.Graphics allows. */
    public void setColor (Color c)
    {
        if (c != null)
        {
            color = c;
        }
    }

    public void setPaintMode ()
    {
        xorColor = null;
        TKTXGraphics.setRasterOp(xGraphicsRef, PAINT);
    }

    public void setXORMode (Color c)
    {
        xorColor = c;
        TKTXGraphics.setRasterOp(xGraphicsRef, XOR);
    }

    public Font getFont ()
    {
        return font;
    }

    /** The toolkit's font for it comes from the device; a null font is ignored. */
    public void setFont (Font f)
    {
        if (f != null)
        {
            // When new FontMetricsImpl throws because the device has no such font, font and
            // metrics keep their previous values.
            if (fontMetrics == null || !f.equals(fontMetrics.getFont()))
            {
                fontMetrics = new FontMetricsImpl(f, xDeviceRef);
            }
            font = f;
            // The toolkit's graphics is told even when the metrics are reused, as in a fresh copy.
            TKTXGraphics.setFont(xGraphicsRef, fontMetrics.getXFontRef());
        }
    }

    public FontMetrics getFontMetrics (Font f)
    {
        // f must not be null; for the current font the stored metrics are returned, otherwise new
        // ones are made from the device.
        return f.equals(font) ? fontMetrics : new FontMetricsImpl(f, xDeviceRef);
    }

    private void setClipRegion ()
    {
        if (clip == null)
        {
            // No clip removes the toolkit's clip region altogether.
            TKTXGraphics.resetClipRegion(xGraphicsRef);
        }
        else
        {
            TKTXGraphics.setClipRegion(xGraphicsRef, clip.x, clip.y, clip.width, clip.height, 0);
        }
    }

    public void clipRect (int x, int y, int width, int height)
    {
        // Example: origin 10, 20 and clipRect(0, 0, 50, 50) give device area 10, 20, 50, 50, then
        // intersected with any existing clip; disjoint areas leave an empty rectangle.
        Rectangle area = new Rectangle(x + originX, y + originY, width, height);
        clip = clip == null ? area : clip.intersection(area);
        setClipRegion();
    }

    public void setClip (int x, int y, int width, int height)
    {
        // Unlike clipRect, this replaces the clip instead of narrowing it.
        clip = new Rectangle(x + originX, y + originY, width, height);
        setClipRegion();
    }

    /** The toolkit clips to rectangles, so a shape clips to its bounds; null clips nothing. */
    public void setClip (Shape shape)
    {
        if (shape == null)
        {
            clip = null;
            setClipRegion();
        }
        else
        {
            Rectangle bounds = shape.getBounds();
            // The bounds are in user coordinates, and setClip adds the origin to them.
            setClip(bounds.x, bounds.y, bounds.width, bounds.height);
        }
    }

    public Shape getClip ()
    {
        return getClipBounds();
    }

    public Rectangle getClipBounds ()
    {
        // Converts back to user coordinates: device clip at 10, 20 under origin 10, 20 reads as 0,
        // 0; a new Rectangle keeps callers from altering the stored one.
        return clip == null ? null : new Rectangle(clip.x - originX, clip.y - originY, clip.width, clip.height);
    }

    public void copyArea (int x, int y, int width, int height, int dx, int dy)
    {
        // Source and destination are both translated, the destination offset by dx, dy, with the
        // size unchanged.
        TKTXGraphics.copy(xGraphicsRef, xDeviceRef, x + originX, y + originY, width, height,
                          x + dx + originX, y + dy + originY, width, height);
    }

    public void drawLine (int x1, int y1, int x2, int y2)
    {
        // pen() is computed at each call, so colour and XOR changes apply to the next primitive.
        TKTXGraphics.drawLine(xGraphicsRef, x1 + originX, y1 + originY, x2 + originX, y2 + originY, pen());
    }

    public void drawRect (int x, int y, int width, int height)
    {
        TKTXGraphics.drawRect(xGraphicsRef, x + originX, y + originY, width, height, pen(), 1);
    }

    public void fillRect (int x, int y, int width, int height)
    {
        TKTXGraphics.drawRect(xGraphicsRef, x + originX, y + originY, width, height, pen(), 0);
    }

    /** Fills with the background colour, in paint mode even while XOR mode is set. */
    public void clearRect (int x, int y, int width, int height)
    {
        if (xorColor != null)
        {
            // Paint mode is used only for this fill and XOR is restored after it, so the caller's
            // XOR colour stays in effect.
            TKTXGraphics.setRasterOp(xGraphicsRef, PAINT);
        }
        TKTXGraphics.drawRect(xGraphicsRef, x + originX, y + originY, width, height, background.getRGB(), 0);
        if (xorColor != null)
        {
            TKTXGraphics.setRasterOp(xGraphicsRef, XOR);
        }
    }

    public void drawRoundRect (int x, int y, int width, int height, int arcWidth, int arcHeight)
    {
        TKTXGraphics.drawRoundedRect(xGraphicsRef, x + originX, y + originY, width, height, arcWidth, arcHeight, pen(), 1);
    }

    public void fillRoundRect (int x, int y, int width, int height, int arcWidth, int arcHeight)
    {
        TKTXGraphics.drawRoundedRect(xGraphicsRef, x + originX, y + originY, width, height, arcWidth, arcHeight, pen(), 0);
    }

    public void drawOval (int x, int y, int width, int height)
    {
        TKTXGraphics.drawOval(xGraphicsRef, x + originX, y + originY, width, height, pen(), 1);
    }

    public void fillOval (int x, int y, int width, int height)
    {
        TKTXGraphics.drawOval(xGraphicsRef, x + originX, y + originY, width, height, pen(), 0);
    }

    public void drawArc (int x, int y, int width, int height, int startAngle, int arcAngle)
    {
        // Angles are passed as given; drawArc strokes only the curve.
        TKTXGraphics.drawArc(xGraphicsRef, x + originX, y + originY, width, height, startAngle, arcAngle, pen(), 1);
    }

    public void fillArc (int x, int y, int width, int height, int startAngle, int arcAngle)
    {
        // The fill uses a pie, so the filled arc is closed through the centre of the oval.
        TKTXGraphics.drawPie(xGraphicsRef, x + originX, y + originY, width, height, startAngle, arcAngle, pen(), 0);
    }

    public void drawPolyline (int[] xPoints, int[] yPoints, int count)
    {
        // The points are shifted into new arrays, leaving the caller's arrays unchanged.
        TKTXGraphics.drawPolyLine(xGraphicsRef, count, pen(), shift(xPoints, count, originX),
                                  shift(yPoints, count, originY), 1);
    }

    public void drawPolygon (int[] xPoints, int[] yPoints, int count)
    {
        TKTXGraphics.drawPolygon(xGraphicsRef, count, pen(), shift(xPoints, count, originX),
                                 shift(yPoints, count, originY), 1);
    }

    public void fillPolygon (int[] xPoints, int[] yPoints, int count)
    {
        // Same call as drawPolygon, with line width 0 to fill.
        TKTXGraphics.drawPolygon(xGraphicsRef, count, pen(), shift(xPoints, count, originX),
                                 shift(yPoints, count, originY), 0);
    }

    /** A polyline of no points hands the colour to the toolkit, which draws strings in it. */
    public void drawString (String text, int x, int y)
    {
        TKTXGraphics.drawPolyLine(xGraphicsRef, 0, pen(), NO_POINTS, NO_POINTS, 1);
        // The character count is passed along with the text; text must not be null.
        TKTXGraphics.drawString(xGraphicsRef, x + originX, y + originY, text.length(), text);
    }

    /** The characters alone: the toolkit draws a string in one font. */
    public void drawString (AttributedCharacterIterator iterator, int x, int y)
    {
        StringBuilder text = new StringBuilder();
        // Walks from first to DONE; an empty iterator draws an empty string.
        for (char c = iterator.first(); c != AttributedCharacterIterator.DONE; c = iterator.next())
        {
            text.append(c);
        }
        drawString(text.toString(), x, y);
    }

    public boolean drawImage (Image image, int x, int y, ImageObserver observer)
    {
        // The image must be an ImageImpl; the origin is added here, so drawOn works in device
        // coordinates.
        return ((ImageImpl)image).drawOn(this, x + originX, y + originY, observer);
    }

    public boolean drawImage (Image image, int x, int y, Color backgroundColor, ImageObserver observer)
    {
        return ((ImageImpl)image).drawOn(this, x + originX, y + originY, backgroundColor, observer);
    }

    public boolean drawImage (Image image, int x, int y, int width, int height, ImageObserver observer)
    {
        return ((ImageImpl)image).drawOn(this, x + originX, y + originY, width, height, observer);
    }

    public boolean drawImage (Image image, int x, int y, int width, int height, Color backgroundColor, ImageObserver observer)
    {
        return ((ImageImpl)image).drawOn(this, x + originX, y + originY, width, height, backgroundColor, observer);
    }

    public boolean drawImage (Image image, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, ImageObserver observer)
    {
        // Forwards with no background colour.
        return drawImage(image, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, null, observer);
    }

    public boolean drawImage (Image image, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, Color backgroundColor, ImageObserver observer)
    {
        // Only the destination corners are translated; the source corners are pixels of the image.
        return ((ImageImpl)image).drawOn(this, backgroundColor, observer, dx1 + originX, dy1 + originY,
                                         dx2 + originX, dy2 + originY, sx1, sy1, sx2, sy2);
    }
}
