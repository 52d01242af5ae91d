/*
 * Picks one concrete image backend when the class is first initialized and forwards every static
 * call to it. A static block loads ImageFactory1_1 by name through reflection and stores the
 * instance in imageFactory. Each public static method then passes its arguments unchanged to the
 * matching protected p_ method on that instance. Callers use only the static methods, while a
 * subclass supplies the p_ methods. Every static method reads imageFactory directly, so each
 * relies on that load having succeeded.
 */
package com.sun.star.comp.jawt.image;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageProducer;

public abstract class ImageFactory
{
    static
    {
        // Stays null unless every reflective step below succeeds, and is copied into the field
        // only after the try, so one assignment covers success and each failure.
        ImageFactory implementation = null;
        
        try
        {
            // Instantiate class ImageFactory1_1 via reflection.
            
            implementation = (ImageFactory)
                Class.forName("com.sun.star.comp.jawt.image.ImageFactory1_1").
                getConstructor().newInstance();
            
        }
        catch (java.lang.ClassNotFoundException classNotFoundException)
        {
            // No implementation available; silently ignored.
        }
        catch (java.lang.NoSuchMethodException noSuchMethodException)
        {
            // The other reflective failures are printed on standard error but, like a missing
            // class, leave the factory null instead of being rethrown.
            System.err.println("#### ImageFactory::<init>:" +
                               noSuchMethodException);
        }
        catch (java.lang.InstantiationException instantiationException)
        {
            System.err.println("#### ImageFactory::<init>:" +
                               instantiationException);
        }
        catch (java.lang.IllegalAccessException illegalAccessException)
        {
            System.err.println("#### ImageFactory::<init>:" +
                               illegalAccessException);
        }
        catch (java.lang.reflect.InvocationTargetException
               invocationTargetException)
        {
            System.err.println("#### ImageFactory::<init>:" +
                               invocationTargetException);
        }
        
        
        // Static initializers run in textual order, so this assignment happens before the field
        // declaration below is reached; that declaration has no initializer, which is why this
        // value survives, whereas giving it one would overwrite the loaded instance.
        imageFactory = implementation;
    }
    
    

    /** The implementation in use; <code>null</code> if it could not
        be loaded.
    */
    private static ImageFactory imageFactory;


    //  -----------------------------------------------------------------------

    protected abstract Graphics p_createGraphics (int xDeviceRef,
        int xToolkitRef, Color foregroundColor, Color backgroundColor,
        Font font, FontMetricsImpl fontMetrics);
    
    protected abstract int p_checkImage (Image image, int width, int height,
        java.awt.image.ImageObserver observer);
    
    protected abstract boolean p_prepareImage (Image image, int width,
        int height, java.awt.image.ImageObserver observer);
    
    protected abstract Image p_createBitmapImage (ImageProducer producer);
    
    protected abstract Image p_createOffscreenImage (int xToolkitRef,
        int nWidth, int nHeight, java.awt.Component component);
    
    
    /**
     * The device and toolkit arguments are integer references that pass through untouched,
     * together with the colors, font and metrics, for the implementation to wrap in a Graphics.
     */
    public static Graphics createGraphics (int xDeviceRef, int xToolkitRef,
        Color foregroundColor, Color backgroundColor, Font font,
        FontMetricsImpl fontMetrics)
    {
        return imageFactory.p_createGraphics(
            xDeviceRef,
            xToolkitRef,
            foregroundColor,
            backgroundColor,
            font,
            fontMetrics);
    }
    
    
    /**
     * The result is the implementation's status mask, made of ImageObserver flag bits.
     */
    public static int checkImage (Image image, int width, int height,
        java.awt.image.ImageObserver observer)
    {
        return imageFactory.p_checkImage(image, width, height, observer);
    }
    
    
    public static boolean prepareImage (Image image, int width, int height,
        java.awt.image.ImageObserver observer)
    {
        return imageFactory.p_prepareImage(image, width, height, observer);
    }
    
    
    public static Image createBitmapImage (ImageProducer producer)
    {
        return imageFactory.p_createBitmapImage(producer);
    }
    
    
    public static Image createOffscreenImage (int xToolkitRef, int nWidth,
        int nHeight, java.awt.Component component)
    {
        return imageFactory.p_createOffscreenImage(
            xToolkitRef,
            nWidth,
            nHeight,
            component);
    }
}
