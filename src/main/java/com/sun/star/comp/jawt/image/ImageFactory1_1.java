/*
 * Supplies the concrete behavior behind ImageFactory: graphics become GraphicsImpl objects, status
 * queries are passed to the image itself, and new images are either BitmapImage instances fed by a
 * producer or OutputDevice instances drawn into offscreen.
 */
package com.sun.star.comp.jawt.image;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageProducer;

class ImageFactory1_1 extends ImageFactory
{
    // Public so that ImageFactory can instantiate it via reflection.
    public ImageFactory1_1 ()
    {
    }
    
    
    protected Graphics p_createGraphics (int xDeviceRef, int xToolkitRef,
        Color foregroundColor, Color backgroundColor, Font font,
        FontMetricsImpl fontMetrics)
    {
        return new GraphicsImpl(xDeviceRef, xToolkitRef, foregroundColor,
            backgroundColor, font, fontMetrics);
    }
    
    
    /**
     * The image must be an ImageImpl; any other Image fails the cast with ClassCastException, and
     * the same holds for p_prepareImage.
     */
    protected int p_checkImage (Image image, int width, int height,
        java.awt.image.ImageObserver observer)
    {
        return ((ImageImpl)image).check(width, height, observer);
    }
    
    
    protected boolean p_prepareImage (Image image, int width, int height,
        java.awt.image.ImageObserver observer)
    {
        return ((ImageImpl)image).prepare(width, height, observer);
    }
    
    
    protected Image p_createBitmapImage (ImageProducer producer)
    {
        return new BitmapImage(producer);
    }
    
    
    /**
     * The component must be non-null; its current foreground, background and font are read once
     * here and stored in the new device.
     */
    protected Image p_createOffscreenImage (int xToolkitRef, int nWidth,
        int nHeight, java.awt.Component component)
    {
        return new OutputDevice(
            xToolkitRef,
            nWidth,
            nHeight,
            component.getForeground(),
            component.getBackground(),
            component.getFont());
    }
}
