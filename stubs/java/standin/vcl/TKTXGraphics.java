/*
 * Stand-in for the native toolkit's graphics: the drawing state of one graphics (clip, raster op,
 * font, current colour) over a device, drawn into the device's image with Java2D.
 * What the arguments mean:
 * - colours are RGB ints; the top byte is ignored;
 * - a lineWidth of 0 fills the shape, a lineWidth n > 0 draws its outline n pixels wide;
 *   drawArc's shape is the open arc (filled: its chord), drawPie's the pie, drawPolyLine's the
 *   open path, drawPolygon's the closed one;
 * - drawArc and drawPie take a start angle and an arc angle in degrees, as java.awt.Graphics;
 * - the colour of each drawing call becomes the current colour, in which drawString draws
 *   (a drawPolyLine of no points hands a colour on and draws nothing);
 * - raster op 0 paints; 1 XORs each pixel drawn with the colour drawn;
 * - the clip calls take a rectangle x, y, width, height and a reserved int, 0;
 * - copy and draw scale the source rectangle of a source device to the destination rectangle,
 *   inside the clip and with the raster op.
 */
package standin.vcl;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.util.function.Consumer;

import standin.Fonts;
import standin.Host;
import standin.Surface;

public final class TKTXGraphics {
    private final Surface surface;
    private Rectangle clip;
    private boolean xor;
    private Font font = Fonts.font(null);
    private int color;

    TKTXGraphics(Surface surface) {
        this.surface = surface;
    }

    private static TKTXGraphics graphics(int ref) {
        TKTXGraphics graphics = Host.get(ref, TKTXGraphics.class);
        if (graphics == null) {
            throw new IllegalArgumentException("no graphics behind handle " + ref);
        }
        return graphics;
    }

    public static void free(int ref) {
        Host.free(ref);
    }

    /** A new handle to the device the graphics draws on. */
    public static int getDevice(int ref) {
        return Host.handle(graphics(ref).surface);
    }

    public static void setFont(int ref, int fontRef) {
        graphics(ref).font = TKTXFont.metrics(fontRef).getFont();
    }

    public static void setRasterOp(int ref, int rasterOp) {
        graphics(ref).xor = rasterOp == 1;
    }

    public static void setClipRegion(int ref, int x, int y, int width, int height, int reserved) {
        graphics(ref).clip = new Rectangle(x, y, Math.max(0, width), Math.max(0, height));
    }

    public static void resetClipRegion(int ref) {
        graphics(ref).clip = null;
    }

    public static void copy(int ref, int sourceRef, int sourceX, int sourceY, int sourceWidth, int sourceHeight,
                            int destX, int destY, int destWidth, int destHeight) {
        graphics(ref).image(sourceRef, sourceX, sourceY, sourceWidth, sourceHeight, destX, destY, destWidth, destHeight);
    }

    public static void draw(int ref, int sourceRef, int sourceX, int sourceY, int sourceWidth, int sourceHeight,
                            int destX, int destY, int destWidth, int destHeight) {
        graphics(ref).image(sourceRef, sourceX, sourceY, sourceWidth, sourceHeight, destX, destY, destWidth, destHeight);
    }

    public static void drawLine(int ref, int x1, int y1, int x2, int y2, int lineColor) {
        graphics(ref).shape(new Line2D.Float(x1, y1, x2, y2), lineColor, 1);
    }

    public static void drawPolyLine(int ref, int pointCount, int lineColor, int[] xs, int[] ys, int lineWidth) {
        Path2D path = new Path2D.Float();
        for (int i = 0; i < pointCount; i++) {
            if (i == 0) {
                path.moveTo(xs[i], ys[i]);
            } else {
                path.lineTo(xs[i], ys[i]);
            }
        }
        graphics(ref).shape(path, lineColor, lineWidth);
    }

    public static void drawArc(int ref, int x, int y, int width, int height, int startAngle, int arcAngle,
                               int lineColor, int lineWidth) {
        graphics(ref).shape(new Arc2D.Float(x, y, width, height, startAngle, arcAngle, Arc2D.OPEN), lineColor, lineWidth);
    }

    public static void drawPie(int ref, int x, int y, int width, int height, int startAngle, int arcAngle,
                               int lineColor, int lineWidth) {
        graphics(ref).shape(new Arc2D.Float(x, y, width, height, startAngle, arcAngle, Arc2D.PIE), lineColor, lineWidth);
    }

    public static void drawOval(int ref, int x, int y, int width, int height, int lineColor, int lineWidth) {
        graphics(ref).shape(new Ellipse2D.Float(x, y, width, height), lineColor, lineWidth);
    }

    public static void drawRect(int ref, int x, int y, int width, int height, int lineColor, int lineWidth) {
        graphics(ref).shape(new Rectangle(x, y, width, height), lineColor, lineWidth);
    }

    public static void drawRoundedRect(int ref, int x, int y, int width, int height, int arcWidth, int arcHeight,
                                       int lineColor, int lineWidth) {
        graphics(ref).shape(new RoundRectangle2D.Float(x, y, width, height, arcWidth, arcHeight), lineColor, lineWidth);
    }

    public static void drawPolygon(int ref, int pointCount, int lineColor, int[] xs, int[] ys, int lineWidth) {
        graphics(ref).shape(new Polygon(xs, ys, pointCount), lineColor, lineWidth);
    }

    /** Draws the first length characters of the text with its baseline at y. */
    public static void drawString(int ref, int x, int y, int length, String text) {
        TKTXGraphics graphics = graphics(ref);
        graphics.paint(graphics.color, g -> g.drawString(text.substring(0, length), x, y));
    }

    private void shape(Shape shape, int rgb, int lineWidth) {
        paint(rgb, g -> {
            if (lineWidth == 0) {
                g.fill(shape);
            } else {
                g.setStroke(new BasicStroke(lineWidth));
                g.draw(shape);
            }
        });
    }

    /** Copies the source part first, so that a device may copy within itself. */
    private void image(int sourceRef, int sourceX, int sourceY, int sourceWidth, int sourceHeight,
                       int destX, int destY, int destWidth, int destHeight) {
        BufferedImage part = TKTXDevice.area(TKTXDevice.surface(sourceRef), sourceX, sourceY, sourceWidth, sourceHeight);
        paint(color, g -> g.drawImage(part, destX, destY, destWidth, destHeight, null));
    }

    /** Draws with a Java2D graphics on the device's image that has this graphics' state. */
    private void paint(int rgb, Consumer<Graphics2D> drawing) {
        color = rgb;
        synchronized (surface) {
            Graphics2D g = surface.image().createGraphics();
            g.setClip(clip);
            g.setColor(new Color(rgb));
            g.setFont(font);
            if (xor) {
                g.setXORMode(Color.BLACK);
            }
            drawing.accept(g);
            g.dispose();
        }
    }
}
