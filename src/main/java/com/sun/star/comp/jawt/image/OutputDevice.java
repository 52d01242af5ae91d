/*
 * An offscreen image backed by a native screen-compatible device. Drawing goes through Graphics
 * objects that ImageFactory makes on the device reference, and drawOn copies the device contents
 * onto another GraphicsImpl. Pixels are read back only once getSource has created a decoder: the
 * device is copied into a bitmap, its DIB bytes are decoded into the DibDecoder, and watchers are
 * notified, with flush repeating that read-back. finalize releases the native device and toolkit
 * references.
 */
package com.sun.star.comp.jawt.image;

import com.sun.star.comp.jawt.vcl.TKTXBitmap;
import com.sun.star.comp.jawt.vcl.TKTXDevice;
import com.sun.star.comp.jawt.vcl.TKTXGraphics;
import com.sun.star.comp.jawt.vcl.TKTXInterface;
import com.sun.star.comp.jawt.vcl.TKTXToolkit;
import com.sun.star.lib.image.DibDecoder;
import com.sun.star.lib.io.MemoryInputStream;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.ImageObserver;
import java.awt.image.ImageProducer;
import java.io.IOException;

class OutputDevice extends ImageImpl
{
    private int xDeviceRef;
    private int xToolkitRef;
    private DibDecoder dibDecoder;
    private Color foregroundColor;
    private Color backgroundColor;
    private Font font;


    OutputDevice (int xToolkitRef, int nWidth, int nHeight, Color foregroundColor, Color backgroundColor, Font font)
    {
        // Only zero is rejected here; this size is also the device size and the area that drawOn
        // copies.
        if (nWidth == 0  ||  nHeight == 0)
        {
            throw new IllegalArgumentException("com.sun.star.comp.jawt.peer..OutputDevice - width or height == 0");
        }
        // The stored toolkit reference is the one returned by getInterface and is freed in
        // finalize, while the device below is created from the caller's reference.
        this.xToolkitRef = TKTXToolkit.getInterface(xToolkitRef);
        this.width = nWidth;
        this.height = nHeight;
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.font = font;
        this.xDeviceRef = TKTXToolkit.createScreenCompatibleDevice(xToolkitRef, nWidth, nHeight);
        if (this.xDeviceRef == 0)
        {
            throw new NullPointerException("OutputDevice()");
        }
        // The size counts as known at once.
        this.flags |= ImageObserver.WIDTH | ImageObserver.HEIGHT | ImageObserver.FRAMEBITS;
        // Starts the device as a cleared rectangle; getGraphics makes a new Graphics on each call
        // and passes null font metrics.
        this.getGraphics().clearRect(0, 0, nWidth, nHeight);
    }

    public ImageProducer getSource ()
    {
        // The decoder is made and filled on the first request only; later calls return the same
        // producer, refreshed by flush or updateDecoder.
        if (this.dibDecoder == null)
        {
            this.dibDecoder = new DibDecoder(true);
            this.updateDecoder();
        }
        return this.dibDecoder;
    }

    public Graphics getGraphics ()
    {
        return ImageFactory.createGraphics(this.xDeviceRef, this.xToolkitRef, this.foregroundColor, this.backgroundColor, this.font, null);
    }

    public void flush ()
    {
        this.updateDecoder();
    }

    public void updateDecoder ()
    {
        if (this.dibDecoder != null)
        {
            // The bitmap is freed before decoding because only its DIB bytes are needed; on a read
            // error the message is printed and watchers are still told that the whole image
            // changed.
            int xBitmapRef = TKTXDevice.createBitmap(this.xDeviceRef, 0, 0, this.width, this.height);
            byte[] dib = TKTXBitmap.getDIB(xBitmapRef);
            TKTXInterface.free(xBitmapRef);
            try
            {
                this.dibDecoder.readPixelData(new MemoryInputStream(dib));
            }
            catch (IOException ioException)
            {
                System.err.println("OutputDevice.updateDecoder(): " + ioException);
            }
            this.notifyWatchers(new Rectangle(0, 0, this.width, this.height));
        }
    }

    public void finalize ()
    {
        // Each reference is zeroed after release so a repeated call does not free it twice.
        if (this.xDeviceRef != 0)
        {
            TKTXDevice.free(this.xDeviceRef);
            this.xDeviceRef = 0;
        }
        if (this.xToolkitRef != 0)
        {
            TKTXToolkit.free(this.xToolkitRef);
            this.xToolkitRef = 0;
        }
    }

    public boolean drawOn (GraphicsImpl graphicsImpl, int x, int y, java.awt.image.ImageObserver observer)
    {
        // The observer is unused; the whole device is copied at its own size, and drawing always
        // reports complete by returning true.
        TKTXGraphics.copy(graphicsImpl.xGraphicsRef, this.xDeviceRef, 0, 0, this.width, this.height, x, y, this.width, this.height);
        return true;
    }

    public boolean drawOn (GraphicsImpl graphicsImpl, int x, int y, Color backgroundColor, java.awt.image.ImageObserver observer)
    {
        // The background color is unused as well; the copy is the same as in the plain form.
        TKTXGraphics.copy(graphicsImpl.xGraphicsRef, this.xDeviceRef, 0, 0, this.width, this.height, x, y, this.width, this.height);
        return true;
    }

    public boolean drawOn (GraphicsImpl graphicsImpl, int x, int y, int width, int height, Color backgroundColor, java.awt.image.ImageObserver observer)
    {
        // Copies the full device into a destination of the given width and height at x, y.
        TKTXGraphics.copy(graphicsImpl.xGraphicsRef, this.xDeviceRef, 0, 0, this.width, this.height, x, y, width, height);
        return true;
    }

    public boolean drawOn (GraphicsImpl graphicsImpl, int x, int y, int width, int height, java.awt.image.ImageObserver observer)
    {
        TKTXGraphics.copy(graphicsImpl.xGraphicsRef, this.xDeviceRef, 0, 0, this.width, this.height, x, y, width, height);
        return true;
    }

    public boolean drawOn (
        GraphicsImpl graphicsImpl,
        Color backgroundColor,
        java.awt.image.ImageObserver observer,
        int dx1,
        int dy1,
        int dx2,
        int dy2,
        int sx1,
        int sy1,
        int sx2,
        int sy2
    )
    {
        // The second corners are exclusive, as in AWT, so a size is end minus start. For example,
        // sx1 = 0 and sx2 = 10 give a source width of 10.
        TKTXGraphics.copy(graphicsImpl.xGraphicsRef, this.xDeviceRef, sx1, sy1, sx2 - sx1, sy2 - sy1, dx1, dy1, dx2 - dx1, dy2 - dy1);
        return true;
    }
}
