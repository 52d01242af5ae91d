/*
 * Stand-in for the native toolkit's bitmaps: an image behind each bitmap handle, made from and
 * given back as a DIB (BMP file data with its 14-byte file header) by ImageIO's BMP codec.
 */
package standin.vcl;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import standin.Host;

public final class TKTXBitmap {
    public static BufferedImage image(int ref) {
        BufferedImage image = Host.get(ref, BufferedImage.class);
        if (image == null) {
            throw new IllegalArgumentException("no bitmap behind handle " + ref);
        }
        return image;
    }

    /** A bitmap from the first length bytes of the DIB; it is transparent where the mask is white. */
    public static int create(byte[] dib, byte[] mask, int length, int bpp) {
        BufferedImage image = read(dib, length);
        if (mask != null) {
            BufferedImage transparent = read(mask, mask.length);
            BufferedImage masked = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    boolean clear = (transparent.getRGB(x, y) & 0xffffff) == 0xffffff;
                    masked.setRGB(x, y, clear ? 0 : image.getRGB(x, y));
                }
            }
            image = masked;
        }
        return Host.handle(image);
    }

    public static void free(int ref) {
        Host.free(ref);
    }

    /** The bitmap as a 24-bit DIB. */
    public static byte[] getDIB(int ref) {
        BufferedImage image = image(ref);
        BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        rgb.createGraphics().drawImage(image, 0, 0, null);
        ByteArrayOutputStream dib = new ByteArrayOutputStream();
        try {
            ImageIO.write(rgb, "bmp", dib);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return dib.toByteArray();
    }

    private static BufferedImage read(byte[] dib, int length) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(dib, 0, length));
            if (image == null) {
                throw new IOException("no BMP data");
            }
            return image;
        } catch (IOException e) {
            throw new IllegalArgumentException("not a DIB: " + e.getMessage());
        }
    }
}
