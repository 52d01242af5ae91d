/*
 * Turns the pixels an ImageProducer pushes into a toolkit bitmap, and draws that bitmap through a
 * graphics' device. The first prepare starts production once. The producer then calls
 * setDimensions, which sizes the pixel array, then setPixels, which fills it through store, and
 * finally imageComplete, which builds BMP data for the colours (and for a mask when any pixel is
 * under half opaque) and creates the toolkit bitmap. Width, height, flags and the watchers are
 * shared with ImageImpl, and watchers are notified after the size is known and again at
 * completion. Every drawOn overload ends in the eleven-argument one, which draws only once prepare
 * reports the image complete.
 */
package com.sun.star.comp.jawt.image;

import com.sun.star.comp.jawt.vcl.TKTXBitmap;
import com.sun.star.comp.jawt.vcl.TKTXDevice;
import com.sun.star.comp.jawt.vcl.TKTXGraphics;
import com.sun.star.comp.jawt.vcl.TKTXInterface;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.ImageConsumer;
import java.awt.image.ImageObserver;
import java.awt.image.ImageProducer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Hashtable;
import java.util.function.IntUnaryOperator;

import javax.imageio.ImageIO;

/**
 * Image made by an ImageProducer. Its first prepare starts production; the pixels go to the
 * toolkit as a bitmap (a DIB, and a mask DIB where pixels are transparent) that each drawOn draws.
 */
class BitmapImage extends ImageImpl implements ImageConsumer
{
    /**
     * The producer this image consumes; getSource hands it out, and imageComplete detaches from
     * it.
     */
    private final ImageProducer producer;
    /**
     * Set under the image's lock by the first prepare, so startProduction runs at most once even
     * when several threads prepare at the same time.
     */
    private boolean producing;
    /**
     * ARGB of every pixel, row after row, this.width entries per row; setPixels relies on
     * setDimensions having allocated it.
     */
    private int[] pixels;
    /**
     * Handle of the toolkit bitmap that imageComplete creates; it stays zero when production
     * fails, and finalize sets it back to zero.
     */
    private int xBitmapRef;

    BitmapImage (ImageProducer producer)
    {
        this.producer = producer;
    }

    public ImageProducer getSource ()
    {
        return this.producer;
    }

    /**
     * AWT draws only into offscreen images, and this one is made by its producer.
     */
    public Graphics getGraphics ()
    {
        throw new UnsupportedOperationException("getGraphics() is for offscreen images only");
    }

    /**
     * The first prepare starts production, after it registered the observer; checking an image
     * does not start it, as in AWT.
     */
    public boolean prepare (int width, int height, ImageObserver observer)
    {
        // The superclass call comes first so the observer is registered before production can
        // report anything, since a producer may deliver all its data inside startProduction.
        boolean complete = super.prepare(width, height, observer);
        synchronized (this)
        {
            if (this.producing)
            {
                return complete;
            }
            // The lock covers only this flag, so production itself runs without holding the
            // image's lock.
            this.producing = true;
        }
        this.producer.startProduction(this);
        // The result reflects the state before startProduction; later progress reaches the
        // observer through the watchers.
        return complete;
    }

    public void setDimensions (int width, int height)
    {
        this.width = width;
        this.height = height;
        // A second setDimensions replaces the array, discarding pixels stored so far; for example
        // 4 by 3 gives 12 entries, all zero (fully transparent) until set.
        this.pixels = new int[width * height];
        this.flags |= ImageObserver.WIDTH | ImageObserver.HEIGHT;
        this.notifyWatchers(new Rectangle(0, 0, width, height));
    }

    /** Each pixel is stored with its own colour model, so the model, hints and properties change nothing. */
    public void setProperties (Hashtable<?, ?> properties)
    {
    }

    public void setColorModel (ColorModel model)
    {
    }

    public void setHints (int hints)
    {
    }

    public void setPixels (int x, int y, int width, int height, ColorModel model, byte[] pixels, int offset, int scansize)
    {
        // The mask turns a signed byte into a palette index from 0 to 255, so byte -1 reads entry
        // 255 instead of a negative index.
        this.store(x, y, width, height, scansize, i -> model.getRGB(pixels[offset + i] & 0xff));
    }

    public void setPixels (int x, int y, int width, int height, ColorModel model, int[] pixels, int offset, int scansize)
    {
        // Int pixels go to the model unchanged; the model decides how to read them.
        this.store(x, y, width, height, scansize, i -> model.getRGB(pixels[offset + i]));
    }

    /** Stores the ARGB value of each pixel of the area; rgb maps a pixel's index in the producer's array. */
    private void store (int x, int y, int width, int height, int scansize, IntUnaryOperator rgb)
    {
        for (int row = 0; row < height; row++)
        {
            for (int column = 0; column < width; column++)
            {
                // Example: image width 10, area at x 2, y 1, scansize 5; row 1, column 2 lands at
                // (1+1)*10+2+2 = 24 and reads the producer's index 1*5+2 = 7, to which the lambda
                // adds offset.
                this.pixels[(y + row) * this.width + x + column] = rgb.applyAsInt(row * scansize + column);
            }
        }
    }

    /**
     * Hands the pixels to the toolkit and tells the watchers ALLBITS, or ERROR and ABORT when
     * production failed. An animation keeps its first frame.
     */
    public void imageComplete (int status)
    {
        // Detaching first stops further calls from the producer before the bitmap is built.
        this.producer.removeConsumer(this);
        if (status == IMAGEERROR  ||  status == IMAGEABORTED)
        {
            // Neither ALLBITS nor a bitmap is set on failure, so xBitmapRef stays zero.
            this.flags |= ImageObserver.ERROR | ImageObserver.ABORT;
        }
        else
        {
            // TYPE_INT_RGB drops the alpha byte, so transparency survives only in the mask built
            // below.
            BufferedImage image = new BufferedImage(this.width, this.height, BufferedImage.TYPE_INT_RGB);
            image.setRGB(0, 0, this.width, this.height, this.pixels, 0, this.width);
            // The mask is white where a pixel is less than half opaque.
            BufferedImage mask = new BufferedImage(this.width, this.height, BufferedImage.TYPE_BYTE_BINARY);
            boolean transparent = false;
            for (int i = 0; i < this.pixels.length; i++)
            {
                // The unsigned shift gives alpha from 0 to 255: 0x7f alpha (127) is masked, 0x80
                // (128) and above counts as opaque.
                if (this.pixels[i] >>> 24 < 128)
                {
                    // The flat index becomes a point: with width 10, index 23 is x 3, y 2.
                    mask.setRGB(i % this.width, i / this.width, 0xffffff);
                    transparent = true;
                }
            }
            byte[] dib = dib(image);
            // Mask data is passed only when some pixel was masked, otherwise null; the length
            // passed is that of the colour data.
            this.xBitmapRef = TKTXBitmap.create(dib, transparent ? dib(mask) : null, dib.length, 24);
            this.flags |= ImageObserver.ALLBITS;
        }
        // Watchers hear of the whole area both on success and on failure.
        this.notifyWatchers(new Rectangle(0, 0, this.width, this.height));
    }

    /** The image as BMP file data. */
    private static byte[] dib (BufferedImage image)
    {
        ByteArrayOutputStream dib = new ByteArrayOutputStream();
        try
        {
            ImageIO.write(image, "bmp", dib);
        }
        catch (IOException ioException)
        {
            // Writing into memory does not fail.
            throw new UncheckedIOException(ioException);
        }
        return dib.toByteArray();
    }

    public void finalize ()
    {
        // A failed or unfinished image has no bitmap to free, and clearing the handle makes a
        // second call do nothing.
        if (this.xBitmapRef != 0)
        {
            TKTXBitmap.free(this.xBitmapRef);
            this.xBitmapRef = 0;
        }
    }

    public boolean drawOn (GraphicsImpl graphics, int x, int y, ImageObserver observer)
    {
        // A null colour means no background is filled.
        return this.drawOn(graphics, x, y, null, observer);
    }

    /**
     * The image is drawn at its own size, read after prepare has returned true.
     */
    public boolean drawOn (GraphicsImpl graphics, int x, int y, Color color, ImageObserver observer)
    {
        // The size is known once the image is complete.
        return this.prepare(0, 0, observer)  &&  this.drawOn(graphics, x, y, this.width, this.height, color, observer);
    }

    public boolean drawOn (GraphicsImpl graphics, int x, int y, int width, int height, ImageObserver observer)
    {
        // Forwards with no background colour.
        return this.drawOn(graphics, x, y, width, height, null, observer);
    }

    /**
     * Maps the whole image onto the destination rectangle: x 5 and width 20 give corners 5 and 25,
     * the source being 0 to this.width.
     */
    public boolean drawOn (GraphicsImpl graphics, int x, int y, int width, int height, Color color, ImageObserver observer)
    {
        // prepare runs first so that width and height are final before they become the source
        // corners.
        return this.prepare(0, 0, observer)
            &&  this.drawOn(graphics, color, observer, x, y, x + width, y + height, 0, 0, this.width, this.height);
    }

    /**
     * Draws the source rectangle scaled into the destination one; the second corners are
     * exclusive. Until the image is complete it draws nothing, and the observer hears of it later.
     */
    public boolean drawOn (GraphicsImpl graphics, Color color, ImageObserver observer,
                           int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2)
    {
        // Every draw passes through prepare, which starts production on first use and registers
        // the observer to be told when drawing again will succeed.
        if (!this.prepare(0, 0, observer))
        {
            return false;
        }
        // With a colour, the destination rectangle is filled first, so the image drawn after it
        // covers it except where the mask lets it show.
        if (color != null)
        {
            // Shows through the transparent pixels; a line width of 0 fills.
            TKTXGraphics.drawRect(graphics.xGraphicsRef, dx1, dy1, dx2 - dx1, dy2 - dy1, color.getRGB(), 0);
        }
        // The device and display bitmap are made for this draw only and freed before returning;
        // the toolkit bitmap itself stays with the image.
        int xDeviceRef = TKTXGraphics.getDevice(graphics.xGraphicsRef);
        int xDisplayBitmapRef = TKTXDevice.createDisplayBitmap(xDeviceRef, this.xBitmapRef);
        // Sizes come from the corners: dx1 10, dx2 30 give width 20, and a source of another size
        // is scaled to it.
        TKTXGraphics.draw(graphics.xGraphicsRef, xDisplayBitmapRef, sx1, sy1, sx2 - sx1, sy2 - sy1, dx1, dy1, dx2 - dx1, dy2 - dy1);
        TKTXInterface.free(xDisplayBitmapRef);
        TKTXDevice.free(xDeviceRef);
        // True tells the caller the image was complete and drawn.
        return true;
    }
}
