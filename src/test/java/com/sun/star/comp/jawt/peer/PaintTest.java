/*
 * Checks that drawing through a canvas's Graphics reaches the host window's pixels. A paint asked
 * for by the host draws shapes and text, and repaint clears the canvas and draws it again.
 * Clipping, translation, copyArea and XOR mode must give the expected pixels. canvasWin, which
 * ImageFontTest also uses, puts a white canvas in a frame and returns its host window. Results are
 * read back from User.snap or win.image() and measured with count.
 */
package com.sun.star.comp.jawt.peer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Host;
import standin.User;
import standin.Win;

public class PaintTest {
    @BeforeClass
    public static void start() throws Exception {
        standin.Launcher.install();
    }

    /** A white 100 by 100 Canvas at the origin of the frame, and its host window. */
    static Win canvasWin(Frame frame, Canvas canvas) {
        canvas.setBackground(Color.white);
        canvas.setBounds(0, 0, 100, 100);
        // A null layout keeps the bounds set above; a layout manager could resize or move the
        // canvas.
        frame.setLayout(null);
        frame.add(canvas);
        // Creates the peers without showing the frame.
        frame.addNotify();
        return Host.win(((ComponentPeer) Toolkit.targetToPeer(canvas)).getXVclWindowPeerRef());
    }

    /**
     * Masks off alpha so colours compare as 0xRRGGBB whatever the image type.
     */
    private static int rgb(BufferedImage image, int x, int y) {
        return image.getRGB(x, y) & 0xffffff;
    }

    /**
     * Counts pixels equal to rgb in the width by height rectangle at x,y; its far corner is
     * exclusive, so (0,50,100,1) covers exactly row 50.
     */
    private static int count(BufferedImage image, int rgb, int x, int y, int width, int height) {
        int found = 0;
        for (int i = x; i < x + width; i++) {
            for (int j = y; j < y + height; j++) {
                found += rgb(image, i, j) == rgb ? 1 : 0;
            }
        }
        return found;
    }

    @Test
    public void hostPaintRequestDrawsTheCanvasIntoItsWindow() throws Exception {
        LinkedBlockingQueue<FontMetrics> painted = new LinkedBlockingQueue<>();
        // An array, so the anonymous canvas reads a value the test can change before repaint.
        int[] left = {10};
        Frame frame = new Frame();
        Canvas canvas = new Canvas() {
            public void paint(Graphics g) {
                g.setColor(Color.red);
                g.fillRect(left[0], 10, 30, 20);
                g.setColor(Color.blue);
                g.drawLine(0, 50, 99, 50);
                g.setColor(Color.green);
                g.drawOval(50, 5, 40, 30);
                g.setColor(Color.black);
                g.drawString("Hello", 10, 80);
                // The queued metrics signal that paint ran and are used later to find the text.
                painted.add(g.getFontMetrics());
            }
        };
        Win win = canvasWin(frame, canvas);
        User.paint(win);
        FontMetrics metrics = painted.poll(5, TimeUnit.SECONDS);
        assertNotNull(metrics);
        File png = File.createTempFile("paint", ".png");
        User.snap(win, png);
        BufferedImage snap = ImageIO.read(png);
        png.delete();

        assertEquals(100, snap.getWidth());
        // fillRect(10,10,30,20) covers exactly 30 by 20 pixels, from (10,10) to (39,29), and there
        // is no red anywhere else.
        assertEquals(30 * 20, count(snap, 0xff0000, 0, 0, 100, 100));
        assertEquals(0xff0000, rgb(snap, 10, 10));
        assertEquals(0xff0000, rgb(snap, 39, 29));
        // drawLine from 0 to 99 includes both ends, so all 100 pixels of row 50 are blue.
        assertEquals(100, count(snap, 0x0000ff, 0, 50, 100, 1));
        // The oval spans x 50 to 90 and is centred on y 20, so its outline is green at both ends
        // of that row while the inside at x 70 stays white.
        assertEquals(0x00ff00, rgb(snap, 50, 20));
        assertEquals(0x00ff00, rgb(snap, 90, 20));
        assertEquals(0xffffff, rgb(snap, 70, 20));
        // The text box starts ascent pixels above baseline 80 and is stringWidth wide and
        // getHeight tall; every black pixel on the canvas must lie inside it.
        int textTop = 80 - metrics.getAscent();
        int text = count(snap, 0x000000, 10, textTop, metrics.stringWidth("Hello"), metrics.getHeight());
        assertTrue(text > 20);
        assertEquals(text, count(snap, 0x000000, 0, 0, 100, 100));

        // repaint clears the canvas with its background, then paints it again.
        left[0] = 20;
        canvas.repaint();
        assertNotNull(painted.poll(5, TimeUnit.SECONDS));
        // With left at 20 the rectangle now covers x 20 to 49, and (10,10), red before the
        // repaint, is white again.
        assertEquals(30 * 20, count(win.image(), 0xff0000, 20, 10, 30, 20));
        assertEquals(0xffffff, rgb(win.image(), 10, 10));
        frame.dispose();
    }

    @Test
    public void clipTranslateXorAndCopyArea() throws Exception {
        Frame frame = new Frame();
        Win win = canvasWin(frame, new Canvas());
        Graphics g = frame.getComponent(0).getGraphics();
        // After translate(10,10), clip and drawing use the shifted origin, so the 20 by 20 clip
        // covers canvas pixels 10 to 29 and the oversized fill shows only there.
        g.translate(10, 10);
        g.clipRect(0, 0, 20, 20);
        assertEquals(new java.awt.Rectangle(0, 0, 20, 20), g.getClipBounds());
        g.setColor(Color.red);
        g.fillRect(-10, -10, 100, 100);
        BufferedImage image = win.image();
        assertEquals(20 * 20, count(image, 0xff0000, 0, 0, 100, 100));
        assertEquals(20 * 20, count(image, 0xff0000, 10, 10, 20, 20));

        g.setClip(null);
        // With the clip removed, copyArea takes the translated (0,0)-(20,20), which is the red
        // square at canvas x 10, and copies it 40 pixels right to canvas x 50.
        g.copyArea(0, 0, 20, 20, 40, 0);
        assertEquals(20 * 20, count(image, 0xff0000, 50, 10, 20, 20));

        int[] before = image.getRGB(0, 0, 100, 100, null, 0, 100);
        // XOR with white turns a pixel of colour c into c ^ blue ^ white, so white becomes blue
        // and red becomes red ^ blue ^ white; drawing everything twice must restore the pixels
        // saved in before.
        g.setXORMode(Color.white);
        g.setColor(Color.blue);
        for (int i = 0; i < 2; i++) {
            g.fillOval(0, 0, 60, 40);
            if (i == 0) {
                assertEquals(0x0000ff, rgb(image, 40, 35));
                assertEquals(0xff0000 ^ 0x0000ff ^ 0xffffff, rgb(image, 20, 20));
            }
            // The string is drawn twice as well, so its XOR cancels too.
            g.drawString("XOR", 5, 30);
        }
        assertArrayEquals(before, image.getRGB(0, 0, 100, 100, null, 0, 100));
        g.dispose();
        frame.dispose();
    }
}
