package com.sun.star.comp.jawt.peer;

import com.sun.star.comp.jawt.vcl.TKTWindowDescriptor;

import java.awt.AWTEvent;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ItemEvent;
import java.awt.image.ColorModel;
import java.awt.image.ImageObserver;
import java.awt.image.ImageProducer;

/**
 * Wrapper that holds either a checkbox peer or a radio-button peer and forwards every component
 * call to it. This lets the peer be swapped when group membership changes.
 */
public class CheckboxPeer
    implements java.awt.peer.CheckboxPeer, StateChanged, WinArgs, ComponentType
{
    /**
     * obj and checkbox always refer to the same peer and must be replaced together.
     */
    ComponentPeer obj;

    SetStateSetLabel checkbox;

    CheckboxGroup checkboxGroup;

    Checkbox target;

    Toolkit toolkit;

    CheckboxPeer(Checkbox checkbox, Toolkit toolkit)
    {
        this.target = checkbox;
        this.toolkit = toolkit;

        // No service name yet. It is set below once the kind is known.
        TKTWindowDescriptor windowDescriptor =
            ComponentPeer.createWindowDescriptor(checkbox, TKTWindowDescriptor.Class_SIMPLE, null);
        
        checkboxGroup = checkbox.getCheckboxGroup();

        if (checkboxGroup == null)
        {
            // It's a regular checkbox
            windowDescriptor.windowServiceName = "checkbox";
            obj = new XCheckboxPeer
                (toolkit.createWindow(windowDescriptor), checkbox, toolkit, this);
        }
        else
        {
            // It's a radio button
            windowDescriptor.windowServiceName = "radiobutton";
            obj = new RadioButtonPeer
                (toolkit.createWindow(windowDescriptor), checkbox, toolkit, this);
        }

        // Both peer classes must implement SetStateSetLabel for this cast to hold.
        this.checkbox = (SetStateSetLabel) obj;
    }

    /**
     * A new native window is made only when group membership starts or ends. Moving between two
     * groups keeps the current peer.
     */
    public void setCheckboxGroup(CheckboxGroup group)
    {
        ComponentPeer peer = null;
        TKTWindowDescriptor windowDescriptor;
        
        if (checkboxGroup != null && group == null)
        {
            // was radiobutton, make checkbox
            windowDescriptor =
                ComponentPeer.createWindowDescriptor(target, TKTWindowDescriptor.Class_SIMPLE, "checkbox");
            peer = new XCheckboxPeer
                (toolkit.createWindow(windowDescriptor), target, toolkit, this);
        }
        else if (checkboxGroup == null && group != null)
        {
            // was checkbox, make radiobutton
            windowDescriptor =
                ComponentPeer.createWindowDescriptor(target, TKTWindowDescriptor.Class_SIMPLE, "radiobutton");
            peer = new RadioButtonPeer
                (toolkit.createWindow(windowDescriptor), target, toolkit, this);
        }
        
        // Only replace the peer if its kind changes
        if (peer != null)
        {
            // The new window already exists when the old peer is disposed.
            obj.dispose();
            obj = peer;
            checkbox = (SetStateSetLabel) obj;
        }
                
        // This is stored even when the peer is kept, so the next call compares against the current
        // group.
        checkboxGroup = group;
    }

    public void setLabel(String label)
    {
        checkbox.setLabel(label);
    }

    public void setState(boolean state)
    {
        checkbox.setState(state);
    }

    /**
     * The group argument is unused. Selecting in a group first deselects the previous choice and
     * then records this one. Deselecting leaves the group's selection as it is.
     */
    public void itemStateChanged(boolean state, int group)
    {
        if (checkboxGroup != null && state == true)
        {
            Checkbox selected = checkboxGroup.getSelectedCheckbox();
            if (selected != null)
            {
                selected.setState(false);
            }
            checkboxGroup.setSelectedCheckbox(target);
        }
        target.setState(state);
        // The label is the event's item.
        obj.postEvent(new ItemEvent
                        (target,
                         ItemEvent.ITEM_STATE_CHANGED,
                         target.getLabel(),
                         state == true ? ItemEvent.SELECTED : ItemEvent.DESELECTED ));
    }

    public int checkImage(Image image, int width, int height, ImageObserver observer)
    {
        return obj.checkImage(image, width, height, observer);
    }

    public Image createImage(ImageProducer producer)
    {
        return obj.createImage(producer);
    }

    public Image createImage(int width, int height)
    {
        return obj.createImage(width, height);
    }

    public void disable()
    {
        obj.disable();
    }
    
    
    /**
     * Disposes only the current peer. Any earlier one was disposed when it was replaced.
     */
    public void dispose()
    {
        obj.dispose();
    }

    public void enable()
    {
        obj.enable();
    }

    public ColorModel getColorModel()
    {
        return obj.getColorModel();
    }

    public FontMetrics getFontMetrics(Font font)
    {
        return obj.getFontMetrics(font);
    }

    public Graphics getGraphics()
    {
        return obj.getGraphics();
    }

    public Point getLocationOnScreen()
    {
        return obj.getLocationOnScreen();
    }

    public Dimension getMinimumSize()
    {
        return obj.getMinimumSize();
    }

    public Dimension getPreferredSize()
    {
        return obj.getPreferredSize();
    }

    public java.awt.Toolkit getToolkit()
    {
        return obj.getToolkit();
    }

    public void handleEvent(AWTEvent event)
    {
        obj.handleEvent(event);
    }

    public void hide()
    {
        obj.hide();
    }

    public boolean isFocusTraversable()
    {
        return obj.isFocusTraversable();
    }

    public Dimension minimumSize()
    {
        return obj.minimumSize();
    }

    public void paint(Graphics graphics)
    {
        obj.paint(graphics);
    }

    public Dimension preferredSize()
    {
        return obj.preferredSize();
    }

    public boolean prepareImage(Image image, int width, int height, ImageObserver observer)
    {
        return obj.prepareImage(image, width, height, observer);
    }

    public void print(Graphics graphics)
    {
        obj.print(graphics);
    }

    public void repaint(long time, int x, int y, int width, int height)
    {
        obj.repaint(time, x, y, width, height);
    }

    public void requestFocus()
    {
        obj.requestFocus();
    }

    public void reshape(int x, int y, int width, int height)
    {
        obj.reshape(x, y, width, height);
    }

    public void setBackground(Color color)
    {
        obj.setBackground(color);
    }

    public void setBounds(int x, int y, int width, int height)
    {
        obj.setBounds(x, y, width, height);
    }

    public void setCursor(java.awt.Cursor cursor)
    {
        obj.setCursor(cursor);
    }

    public void setEnabled(boolean enabled)
    {
        obj.setEnabled(enabled);
    }

    public void setFont(Font font)
    {
        obj.setFont(font);
    }

    public void setForeground(Color color)
    {
        obj.setForeground(color);
    }

    public void setVisible(boolean visible)
    {
        obj.setVisible(visible);
    }

    public void show()
    {
        // Goes through setVisible so both paths reach the peer the same way.
        setVisible(true);
    }

    public boolean isObscured()
    {
        return obj.isObscured();
    }

    public boolean canDetermineObscurity()
    {
        return obj.canDetermineObscurity();
    }

    public void setBounds(int x, int y, int width, int height, int op)
    {
        obj.setBounds(x, y, width, height, op);
    }

    public void coalescePaintEvent(java.awt.event.PaintEvent event)
    {
        obj.coalescePaintEvent(event);
    }

    public void updateCursorImmediately()
    {
        obj.updateCursorImmediately();
    }

    public boolean requestFocus(java.awt.Component lightweightChild, boolean temporary,
                                boolean focusedWindowChangeAllowed, long time,
                                java.awt.event.FocusEvent.Cause cause)
    {
        return obj.requestFocus(lightweightChild, temporary, focusedWindowChangeAllowed, time, cause);
    }

    public boolean isFocusable()
    {
        return obj.isFocusable();
    }

    public java.awt.image.VolatileImage createVolatileImage(int width, int height)
    {
        return obj.createVolatileImage(width, height);
    }

    public java.awt.GraphicsConfiguration getGraphicsConfiguration()
    {
        return obj.getGraphicsConfiguration();
    }

    public boolean handlesWheelScrolling()
    {
        return obj.handlesWheelScrolling();
    }

    public void createBuffers(int numBuffers, java.awt.BufferCapabilities caps) throws java.awt.AWTException
    {
        obj.createBuffers(numBuffers, caps);
    }

    public Image getBackBuffer()
    {
        return obj.getBackBuffer();
    }

    public void flip(int x1, int y1, int x2, int y2, java.awt.BufferCapabilities.FlipContents flipAction)
    {
        obj.flip(x1, y1, x2, y2, flipAction);
    }

    public void destroyBuffers()
    {
        obj.destroyBuffers();
    }

    public void reparent(java.awt.peer.ContainerPeer newContainer)
    {
        obj.reparent(newContainer);
    }

    public boolean isReparentSupported()
    {
        return obj.isReparentSupported();
    }

    public void layout()
    {
        obj.layout();
    }

    public void applyShape(sun.java2d.pipe.Region shape)
    {
        obj.applyShape(shape);
    }

    public void setZOrder(java.awt.peer.ComponentPeer above)
    {
        obj.setZOrder(above);
    }

    public boolean updateGraphicsData(java.awt.GraphicsConfiguration gc)
    {
        return obj.updateGraphicsData(gc);
    }
}
