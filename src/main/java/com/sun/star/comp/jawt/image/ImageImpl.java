/*
 * Tracks an image's load state and tells observers about it. Subclasses fill in width, height and
 * the ImageObserver bits in flags as data arrives, then call notifyWatchers. The query methods
 * test those bits and, while a needed bit is missing, register the caller through addWatcher so it
 * gets the later update. Observers leave the list when removed or when their imageUpdate returns
 * false.
 */
package com.sun.star.comp.jawt.image;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.ImageObserver;
import java.util.Enumeration;
import java.util.Vector;

abstract public class ImageImpl extends java.awt.Image
{
    private Vector watchers = new Vector();
    protected int width = -1;
    protected int height = -1;
    /**
     * Starts with only PROPERTIES, so getProperty never triggers preparation unless a subclass
     * clears that bit.
     */
    protected int flags = ImageObserver.PROPERTIES;


    /**
     * Empty hooks that subclasses in this package may override; resume runs on every addWatcher
     * and suspend whenever the watcher list becomes empty.
     */
    void animationSuspend()
    {
    }

    void animationResume()
    {
    }

    abstract public boolean drawOn(
        GraphicsImpl graphics, int x, int y, java.awt.image.ImageObserver observer
    );

    abstract public boolean drawOn(
        GraphicsImpl graphics, int x, int y, Color color, java.awt.image.ImageObserver observer
    );

    abstract public boolean drawOn(
        GraphicsImpl graphics,
        int x,
        int y,
        int width,
        int height,
        Color color,
        java.awt.image.ImageObserver observer
    );

    abstract public boolean drawOn(
        GraphicsImpl graphics, int x, int y, int width, int height, java.awt.image.ImageObserver observer
    );

    abstract public boolean drawOn(
        GraphicsImpl graphics,
        Color color,
        java.awt.image.ImageObserver observer,
        int dx1,
        int dy1,
        int dx2,
        int dy2,
        int sx1,
        int sy1,
        int sx2,
        int sy2
    );

    public void addWatcher (java.awt.image.ImageObserver observer)
    {
        // An observer added after a failure is told at once, with -1 for the unknown geometry.
        if (observer != null  &&  (flags & (ImageObserver.ERROR | ImageObserver.ABORT)) != 0)
        {
            observer.imageUpdate(this, ImageObserver.ERROR | ImageObserver.ABORT, -1, -1, -1, -1);
        }
        // A null observer, or one already stored, is not stored, but animation is still resumed.
        if (observer != null  &&  !isWatcher(observer))
        {
            watchers.addElement(observer);
        }
        animationResume();
    }

    public boolean isWatcher (java.awt.image.ImageObserver observer)
    {
        return watchers.contains(observer);
    }

    public void removeWatcher (java.awt.image.ImageObserver observer)
    {
        watchers.removeElement(observer);
        if (watchers.size() == 0)
        {
            animationSuspend();
        }
    }

    public void notifyWatchers (Rectangle updateArea)
    {
        java.awt.image.ImageObserver observer;
        // Iterating over a copy lets an observer's imageUpdate add or remove watchers, and lets
        // this loop remove observers, without disturbing the enumeration.
        Enumeration enumeration = ((Vector)watchers.clone()).elements();
        while (enumeration.hasMoreElements())
        {
            observer = (java.awt.image.ImageObserver)enumeration.nextElement();
            // A false return drops the observer; every observer receives the current flags along
            // with the area.
            if (!observer.imageUpdate(this, flags, updateArea.x, updateArea.y,
                                      updateArea.width, updateArea.height))
            {
                watchers.removeElement(observer);
            }
        }
        if (watchers.size() == 0)
        {
            animationSuspend();
        }
    }

    /**
     * Width is -1 until the WIDTH bit is set. Asking for it starts preparation and registers
     * the observer.
     */
    public int getWidth (java.awt.image.ImageObserver observer)
    {
        if ((flags & ImageObserver.WIDTH) == 0)
        {
            prepare(0, 0, observer);
        }
        // May still be -1 when the bit is unset, because prepare only registers the observer and
        // loads nothing itself.
        return width;
    }

    public int getHeight (java.awt.image.ImageObserver observer)
    {
        if ((flags & ImageObserver.HEIGHT) == 0)
        {
            prepare(0, 0, observer);
        }
        return height;
    }

    public Object getProperty (String name, java.awt.image.ImageObserver observer)
    {
        if ((flags & ImageObserver.PROPERTIES) == 0)
        {
            prepare(0, 0, observer);
        }
        // Every property name gets UndefinedProperty; the flag test only decides whether the
        // observer is registered.
        return UndefinedProperty;
    }

    /**
     * Returns true only once ALLBITS is set. Until then the observer is registered for
     * updates. The width and height arguments are ignored.
     */
    public boolean prepare (int width, int height, java.awt.image.ImageObserver observer)
    {
        boolean isComplete = (flags & ImageObserver.ALLBITS) != 0;
        if (!isComplete)
        {
            addWatcher(observer);
        }
        return isComplete;
    }

    /**
     * Returns the whole flag mask. For example, an OutputDevice holds PROPERTIES, WIDTH, HEIGHT
     * and FRAMEBITS but not ALLBITS, so each call registers the observer and returns that mask.
     */
    public int check (int width, int height, java.awt.image.ImageObserver observer)
    {
        if ((flags & ImageObserver.ALLBITS) == 0)
        {
            addWatcher(observer);
        }
        return flags;
    }

    /**
     * Restores the starting geometry and flags but keeps the registered watchers.
     */
    void reset ()
    {
        width = -1;
        height = -1;
        flags = ImageObserver.PROPERTIES;
    }
}
