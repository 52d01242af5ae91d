/*
 * Stand-in for the native toolkit's output devices: windows, screen-compatible devices and
 * printer pages, each drawn into an image; their fonts are the JVM's.
 */
package standin.vcl;

import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.image.BufferedImage;
import java.util.List;

import com.sun.star.comp.jawt.vcl.TKTDeviceInfo;
import com.sun.star.comp.jawt.vcl.TKTFontDescriptor;

import standin.Device;
import standin.Fonts;
import standin.Host;
import standin.Surface;
import standin.Win;

public final class TKTXDevice {
    /** Decorations of a top window: left, top, right and bottom. */
    static final int[] TOP_INSETS = {4, 24, 4, 4};

    public static int getInterface(int ref) {
        Surface surface = Host.get(ref, Surface.class);
        return surface == null ? 0 : Host.handle(surface);
    }

    public static void free(int ref) {
        Host.free(ref);
    }

    public static Surface surface(int ref) {
        Surface surface = Host.get(ref, Surface.class);
        if (surface == null) {
            throw new IllegalArgumentException("no device behind handle " + ref);
        }
        return surface;
    }

    /** A graphics that draws into the device. */
    public static int createGraphics(int ref) {
        return Host.handle(new TKTXGraphics(surface(ref)));
    }

    /** A new device of that size, like this one. */
    public static int createDevice(int ref, int width, int height) {
        surface(ref);
        return Host.handle(new Device(width, height));
    }

    /** The device's size and insets, and the resolution and depth of the screen. */
    public static TKTDeviceInfo getInfo(int ref) {
        Surface surface = surface(ref);
        BufferedImage image = surface.image();
        boolean top = surface instanceof Win
            && List.of("FrameWindow", "modaldialog").contains(((Win) surface).service);
        GraphicsConfiguration screen = GraphicsEnvironment.getLocalGraphicsEnvironment()
            .getDefaultScreenDevice().getDefaultConfiguration();
        double pixelPerMeter = screen.getNormalizingTransform().getScaleX() * 72 / 0.0254;
        // Top windows get the fixed TOP_INSETS here, and every other window gets none; a real top
        // window reports the frame its window system actually draws around it.
        return new TKTDeviceInfo(image.getWidth(), image.getHeight(),
                                 top ? TOP_INSETS[0] : 0, top ? TOP_INSETS[1] : 0,
                                 top ? TOP_INSETS[2] : 0, top ? TOP_INSETS[3] : 0,
                                 pixelPerMeter, pixelPerMeter,
                                 (short) screen.getColorModel().getPixelSize(), 0);
    }

    /** One descriptor for each font family the JVM has. */
    public static TKTFontDescriptor[] getFontDescriptors(int ref) {
        String[] families = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
        TKTFontDescriptor[] descriptors = new TKTFontDescriptor[families.length];
        for (int i = 0; i < families.length; i++) {
            descriptors[i] = new TKTFontDescriptor();
            descriptors[i].Name = families[i];
            descriptors[i].Height = 12;
            descriptors[i].Weight = TKTFontDescriptor.NORMAL;
        }
        return descriptors;
    }

    /** A font handle for the Java2D font nearest to the descriptor. */
    public static int getFont(int ref, TKTFontDescriptor font) {
        surface(ref);
        return Host.handle(Fonts.font(font));
    }

    /** A bitmap of the device's area at x, y of that size. */
    public static int createBitmap(int ref, int x, int y, int width, int height) {
        return Host.handle(area(surface(ref), x, y, width, height));
    }

    /** A copy of the surface's area at x, y of that size, at least 1 by 1. */
    static BufferedImage area(Surface surface, int x, int y, int width, int height) {
        BufferedImage area = new BufferedImage(Math.max(1, width), Math.max(1, height), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = area.createGraphics();
        synchronized (surface) {
            g.drawImage(surface.image(), -x, -y, null);
        }
        g.dispose();
        return area;
    }

    /** The bitmap as the device shows it: a surface that graphics draw from. */
    public static int createDisplayBitmap(int ref, int bitmapRef) {
        surface(ref);
        BufferedImage bitmap = TKTXBitmap.image(bitmapRef);
        Surface display = () -> bitmap;
        return Host.handle(display);
    }
}
