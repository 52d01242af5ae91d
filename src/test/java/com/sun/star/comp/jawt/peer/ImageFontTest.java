/*
 * Checks image and font support through the host. Images made from a pixel producer, PNG bytes, a
 * file and a URL must load completely and paint at the expected pixels. An offscreen image must
 * read back what was drawn on it. Font metrics, the font list, default colours and bold weight
 * must match the host. Painted results are read back either from a User.snap PNG or with
 * PixelGrabber on the image source, and compared pixel by pixel with PIXELS.
 */
package com.sun.star.comp.jawt.peer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.font.TextAttribute;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.awt.image.ImageProducer;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.star.comp.jawt.vcl.TKTFontDescriptor;

import standin.Fonts;
import standin.User;
import standin.Win;

public class ImageFontTest {
    /** A 4 by 3 image, row by row. */
    private static final int[] PIXELS = {
        0xff102030, 0xff405060, 0xff708090, 0xffa0b0c0,
        0xffff0000, 0xff00ff00, 0xff0000ff, 0xffffff00,
        0xff00ffff, 0xffff00ff, 0xff808080, 0xff000000,
    };

    @BeforeClass
    public static void start() throws Exception {
        standin.Launcher.install();
    }

    /**
     * Copies the 20 by 20 block at the top left into a row-major array with scan size 20, so pixel
     * (x,y) is at y * 20 + x, for example (9,9) at 189; fails if the grab does not finish within 5
     * seconds.
     */
    private static int[] grab(ImageProducer source) throws InterruptedException {
        int[] pixels = new int[20 * 20];
        assertTrue(new PixelGrabber(source, 0, 0, 20, 20, pixels, 0, 20).grabPixels(5000));
        return pixels;
    }

    @Test
    public void imagesFromProducerBytesFileAndUrlAreDrawnOnTheHost() throws Exception {
        java.awt.Toolkit toolkit = java.awt.Toolkit.getDefaultToolkit();
        BufferedImage source = new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB);
        source.setRGB(0, 0, 4, 3, PIXELS, 0, 4);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(source, "png", png);
        File file = File.createTempFile("image", ".png");
        Files.write(file.toPath(), png.toByteArray());
        // The last one's first pixel is transparent, so the background colour shows there.
        List<Image> images = List.of(toolkit.createImage(new MemoryImageSource(4, 3, PIXELS, 0, 4)),
                                     toolkit.createImage(png.toByteArray()),
                                     toolkit.getImage(file.getPath()),
                                     toolkit.createImage(file.toURI().toURL()),
                                     toolkit.createImage(new MemoryImageSource(2, 1, new int[] {0, 0xff0000ff}, 0, 2)));
        for (Image image : images) {
            LinkedBlockingQueue<Integer> flags = new LinkedBlockingQueue<>();
            // Queues every flag set and returns false once ALLBITS is seen, which tells the
            // toolkit to stop notifying this observer.
            ImageObserver observer = (img, f, x, y, w, h) -> flags.add(f) && (f & ImageObserver.ALLBITS) == 0;
            // Before prepareImage, no image has all its bits yet.
            assertEquals(0, toolkit.checkImage(image, -1, -1, null) & ImageObserver.ALLBITS);
            toolkit.prepareImage(image, -1, -1, observer);
            // f starts at 0 so the loop polls at least once, and it stops at the first flag set
            // containing ALLBITS; a null poll fails after 5 seconds.
            for (Integer f = 0; (f & ImageObserver.ALLBITS) == 0; ) {
                f = flags.poll(5, TimeUnit.SECONDS);
                assertNotNull(f);
            }
            assertEquals(ImageObserver.ALLBITS, toolkit.checkImage(image, -1, -1, null) & ImageObserver.ALLBITS);
        }
        file.delete();

        LinkedBlockingQueue<Boolean> painted = new LinkedBlockingQueue<>();
        Frame frame = new Frame();
        Win win = PaintTest.canvasWin(frame, new Canvas() {
            public void paint(Graphics g) {
                // Each of the first four images gets a row 10 pixels lower than the one before:
                // natural size at x 5, scaled to 8 by 6 (twice 4 by 3) at x 20, and the source
                // rectangle (1,1)-(3,3) drawn to (40,top)-(42,top+2).
                for (int i = 0; i < 4; i++) {
                    g.drawImage(images.get(i), 5, 5 + 10 * i, null);
                    g.drawImage(images.get(i), 20, 5 + 10 * i, 8, 6, null);
                    g.drawImage(images.get(i), 40, 5 + 10 * i, 42, 7 + 10 * i, 1, 1, 3, 3, null);
                }
                // The first pixel of the two-pixel image is transparent, so the red background
                // shows there; the second pixel stays blue.
                g.drawImage(images.get(4), 60, 5, Color.red, null);
                painted.add(true);
            }
        });
        User.paint(win);
        assertNotNull(painted.poll(5, TimeUnit.SECONDS));
        File snapFile = File.createTempFile("snap", ".png");
        User.snap(win, snapFile);
        BufferedImage snap = ImageIO.read(snapFile);
        snapFile.delete();
        for (int i = 0; i < 4; i++) {
            int top = 5 + 10 * i;
            for (int y = 0; y < 3; y++) {
                for (int x = 0; x < 4; x++) {
                    int rgb = PIXELS[y * 4 + x];
                    assertEquals(rgb, snap.getRGB(5 + x, top + y));
                    // Doubling turns each source pixel into a 2 by 2 block, so both its top-left
                    // and bottom-right corners are checked; x 1, y 2 lands at (22, top+4) and (23,
                    // top+5).
                    assertEquals(rgb, snap.getRGB(20 + 2 * x, top + 2 * y));
                    assertEquals(rgb, snap.getRGB(21 + 2 * x, top + 2 * y + 1));
                    // The sub-rectangle (1,1)-(3,3) ends before its second corner.
                    rgb = x < 2 && y < 2 ? PIXELS[(y + 1) * 4 + x + 1] : 0xffffffff;
                    // Inside the 2 by 2 result the source is shifted by one, so x 1, y 1 reads
                    // PIXELS[2 * 4 + 2], index 10; outside it the white canvas remains.
                    assertEquals(rgb, snap.getRGB(40 + x, top + y));
                }
            }
        }
        assertEquals(0xffff0000, snap.getRGB(60, 5));
        assertEquals(0xff0000ff, snap.getRGB(61, 5));
        frame.dispose();
    }

    @Test
    public void offscreenImageReadsBackWhatWasDrawnAndCopiesWithAnExclusiveCorner() throws Exception {
        Frame frame = new Frame();
        Canvas canvas = new Canvas();
        PaintTest.canvasWin(frame, canvas);
        // The canvas has a peer, so createImage gives a 20 by 20 offscreen image; it starts white,
        // as the check at (15,15) shows.
        Image offscreen = canvas.createImage(20, 20);
        Graphics g = offscreen.getGraphics();
        g.setColor(Color.red);
        g.fillRect(0, 0, 10, 10);
        // An offscreen image never gets all its bits, so each check registers its observer; one
        // observer is still told once.
        LinkedBlockingQueue<Integer> updates = new LinkedBlockingQueue<>();
        ImageObserver observer = (img, f, x, y, w, h) -> updates.add(f);
        canvas.checkImage(offscreen, observer);
        canvas.checkImage(offscreen, observer);
        int[] pixels = grab(offscreen.getSource());
        // The same observer was registered twice, yet only one update is queued.
        assertEquals(1, updates.size());
        // Index 9 * 20 + 9 is (9,9), the last red pixel of the 10 by 10 fill; (15,15) is still the
        // initial white.
        assertEquals(0xffff0000, pixels[9 * 20 + 9]);
        assertEquals(0xffffffff, pixels[15 * 20 + 15]);

        g.setColor(Color.blue);
        g.fillRect(10, 10, 10, 10);
        // The grab that follows flush must show the blue square drawn after the first grab.
        offscreen.flush();
        pixels = grab(offscreen.getSource());
        assertEquals(0xffff0000, pixels[0]);
        assertEquals(0xff0000ff, pixels[15 * 20 + 15]);

        // drawImage(img, 0, 0, 10, 10, 0, 0, 10, 10) copies 10 by 10 pixels.
        Image copy = canvas.createImage(20, 20);
        copy.getGraphics().drawImage(offscreen, 0, 0, 10, 10, 0, 0, 10, 10, null);
        pixels = grab(copy.getSource());
        // (9,9) is red from the copy, while (10,10) and (10,0) lie at or beyond the exclusive
        // corner and stay white.
        assertEquals(0xffff0000, pixels[9 * 20 + 9]);
        assertEquals(0xffffffff, pixels[10 * 20 + 10]);
        assertEquals(0xffffffff, pixels[10]);
        frame.dispose();
    }

    @Test
    public void metricsStyleFontListAndBoldComeFromTheHost() throws Exception {
        java.awt.Toolkit toolkit = java.awt.Toolkit.getDefaultToolkit();
        Font font = new Font("Dialog", Font.PLAIN, 12);
        // The toolkit's metrics must match what Java2D gives for the host font that Fonts.font
        // builds from the same descriptor.
        FontMetrics metrics = toolkit.getFontMetrics(font);
        FontMetrics host = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics()
            .getFontMetrics(Fonts.font(new TKTFontDescriptor(font)));
        assertEquals(host.getAscent(), metrics.getAscent());
        assertEquals(host.getDescent(), metrics.getDescent());
        assertEquals(host.getLeading(), metrics.getLeading());
        assertArrayEquals(host.getWidths(), metrics.getWidths());
        assertEquals(Arrays.asList(GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames()),
                     Arrays.asList(toolkit.getFontList()));

        Frame frame = new Frame();
        frame.setForeground(Color.blue);
        Canvas canvas = new Canvas();
        Win win = PaintTest.canvasWin(frame, canvas);
        // The frame keeps the blue foreground it was given, while background and font, which were
        // never set, take these default values.
        assertEquals(new Color(0xc0c0c0), frame.getBackground());
        assertEquals(Color.blue, frame.getForeground());
        assertEquals(new Font(Fonts.DEFAULT_NAME, Font.PLAIN, Fonts.DEFAULT_HEIGHT), frame.getFont());

        canvas.setFont(new Font("Dialog", Font.BOLD, 12));
        // The bold AWT font reaches the host descriptor as weight BOLD, and Fonts.font turns that
        // back into WEIGHT_BOLD.
        assertEquals(TKTFontDescriptor.BOLD, win.font.Weight, 0f);
        assertEquals(TextAttribute.WEIGHT_BOLD, Fonts.font(win.font).getAttributes().get(TextAttribute.WEIGHT));
        frame.dispose();
    }
}
