/*
 * Presents one AWT checkbox peer whose native widget is either a checkbox or a radio button,
 * chosen by whether the Checkbox belongs to a CheckboxGroup. The real work is done by an inner
 * ComponentPeer, held both as peer and as checkbox. Nearly every method forwards to it, so after
 * setCheckboxGroup swaps it, later calls reach the new widget. The inner peer is given this object
 * and reports clicks through itemStateChanged, which keeps the group's selection in step and posts
 * an ItemEvent.
 */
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

public class CheckboxPeer
    implements java.awt.peer.CheckboxPeer, StateChanged, WinArgs, ComponentType
{
    /**
     * peer and checkbox always refer to the same object and must be replaced together.
     */
    ComponentPeer peer;

    /**
     * Typed view of the inner peer, used for setState and setLabel.
     */
    SetStateSetLabel checkbox;

    /**
     * The group as last seen; setCheckboxGroup compares it with the new group to decide whether
     * the widget kind must change.
     */
    CheckboxGroup checkboxGroup;

    /**
     * The AWT Checkbox this peer serves; its state and label are set and read when the item
     * changes.
     */
    Checkbox target;

    Toolkit toolkit;

    CheckboxPeer(Checkbox checkbox, Toolkit toolkit)
    {
        this.target = checkbox;
        this.toolkit = toolkit;

        // The service name is left null here and filled in below once the group decides the widget
        // kind.
        TKTWindowDescriptor windowDescriptor =
            ComponentPeer.createWindowDescriptor(checkbox, TKTWindowDescriptor.Class_SIMPLE, null);
        
        checkboxGroup = checkbox.getCheckboxGroup();

        if (checkboxGroup == null)
        {
            // It's a regular checkbox
            windowDescriptor.windowServiceName = "checkbox";
            peer = new XCheckboxPeer
                (toolkit.createWindow(windowDescriptor), checkbox, toolkit, this);
        }
        else
        {
            // It's a radio button
            windowDescriptor.windowServiceName = "radiobutton";
            peer = new RadioButtonPeer
                (toolkit.createWindow(windowDescriptor), checkbox, toolkit, this);
        }

        // Both inner peer classes must implement SetStateSetLabel, or this cast throws
        // ClassCastException.
        this.checkbox = (SetStateSetLabel) peer;
    }

    public void setCheckboxGroup(CheckboxGroup group)
    {
        // Stays null when the kind does not change, either null to null or one group to another,
        // and then only the recorded group is updated.
        ComponentPeer newPeer = null;
        TKTWindowDescriptor windowDescriptor;
        
        if (checkboxGroup != null && group == null)
        {
            // was radiobutton, make checkbox
            windowDescriptor =
                ComponentPeer.createWindowDescriptor(target, TKTWindowDescriptor.Class_SIMPLE, "checkbox");
            newPeer = new XCheckboxPeer
                (toolkit.createWindow(windowDescriptor), target, toolkit, this);
        }
        else if (checkboxGroup == null && group != null)
        {
            // was checkbox, make radiobutton
            windowDescriptor =
                ComponentPeer.createWindowDescriptor(target, TKTWindowDescriptor.Class_SIMPLE, "radiobutton");
            newPeer = new RadioButtonPeer
                (toolkit.createWindow(windowDescriptor), target, toolkit, this);
        }
        
        // Only replace the peer if its kind changes
        if (newPeer != null)
        {
            // The new window already exists before the old peer is disposed, and both references
            // are switched together.
            peer.dispose();
            peer = newPeer;
            checkbox = (SetStateSetLabel) peer;
        }
                
        // Recorded in every case, so moving from one group to another keeps the radio button but
        // points selection handling at the new group.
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
     * The item id is unused. Selecting in a group first deselects the previous choice and
     * then records this one. Deselecting leaves the group's selection as it is.
     */
    public void itemStateChanged(boolean state, int itemId)
    {
        // If the group's previous selection is this checkbox, it is first set false and then set
        // true again by the setState call below.
        if (checkboxGroup != null && state == true)
        {
            Checkbox selected = checkboxGroup.getSelectedCheckbox();
            if (selected != null)
            {
                selected.setState(false);
            }
            checkboxGroup.setSelectedCheckbox(target);
        }
        // The AWT Checkbox is updated before posting, so listeners see the new state on the
        // event's source.
        target.setState(state);
        // The label is the event's item.
        peer.postEvent(new ItemEvent
                        (target,
                         ItemEvent.ITEM_STATE_CHANGED,
                         target.getLabel(),
                         state == true ? ItemEvent.SELECTED : ItemEvent.DESELECTED ));
    }

    public int checkImage(Image image, int width, int height, ImageObserver observer)
    {
        // Image and graphics queries are answered by whichever inner peer is current.
        return peer.checkImage(image, width, height, observer);
    }

    public Image createImage(ImageProducer producer)
    {
        return peer.createImage(producer);
    }

    public Image createImage(int width, int height)
    {
        return peer.createImage(width, height);
    }

    public void disable()
    {
        peer.disable();
    }
    
    
    public void dispose()
    {
        // Disposes only the current inner peer; any peer replaced earlier was already disposed in
        // setCheckboxGroup.
        peer.dispose();
    }

    public void enable()
    {
        peer.enable();
    }

    public ColorModel getColorModel()
    {
        return peer.getColorModel();
    }

    public FontMetrics getFontMetrics(Font font)
    {
        // Font metrics, sizes and other settings likewise come from the current inner peer, so
        // they can change after a group change.
        return peer.getFontMetrics(font);
    }

    public Graphics getGraphics()
    {
        return peer.getGraphics();
    }

    public Point getLocationOnScreen()
    {
        return peer.getLocationOnScreen();
    }

    public Dimension getMinimumSize()
    {
        return peer.getMinimumSize();
    }

    public Dimension getPreferredSize()
    {
        return peer.getPreferredSize();
    }

    public java.awt.Toolkit getToolkit()
    {
        return peer.getToolkit();
    }

    public void handleEvent(AWTEvent event)
    {
        // Events are handled by the current inner peer, which is also the peer that posts the
        // ItemEvents from itemStateChanged.
        peer.handleEvent(event);
    }

    public void hide()
    {
        peer.hide();
    }

    public boolean isFocusTraversable()
    {
        return peer.isFocusTraversable();
    }

    public Dimension minimumSize()
    {
        return peer.minimumSize();
    }

    public void paint(Graphics graphics)
    {
        peer.paint(graphics);
    }

    public Dimension preferredSize()
    {
        return peer.preferredSize();
    }

    public boolean prepareImage(Image image, int width, int height, ImageObserver observer)
    {
        return peer.prepareImage(image, width, height, observer);
    }

    public void print(Graphics graphics)
    {
        peer.print(graphics);
    }

    public void repaint(long time, int x, int y, int width, int height)
    {
        peer.repaint(time, x, y, width, height);
    }

    public void requestFocus()
    {
        peer.requestFocus();
    }

    public void reshape(int x, int y, int width, int height)
    {
        peer.reshape(x, y, width, height);
    }

    public void setBackground(Color color)
    {
        peer.setBackground(color);
    }

    public void setBounds(int x, int y, int width, int height)
    {
        peer.setBounds(x, y, width, height);
    }

    public void setCursor(java.awt.Cursor cursor)
    {
        peer.setCursor(cursor);
    }

    public void setEnabled(boolean enabled)
    {
        peer.setEnabled(enabled);
    }

    public void setFont(Font font)
    {
        peer.setFont(font);
    }

    public void setForeground(Color color)
    {
        peer.setForeground(color);
    }

    public void setVisible(boolean visible)
    {
        peer.setVisible(visible);
    }

    public void show()
    {
        // Goes through this object's setVisible rather than the inner peer's show, unlike hide,
        // which forwards hide directly.
        setVisible(true);
    }

    public boolean isObscured()
    {
        return peer.isObscured();
    }

    public boolean canDetermineObscurity()
    {
        return peer.canDetermineObscurity();
    }

    public void setBounds(int x, int y, int width, int height, int op)
    {
        // The op argument passes through unchanged, as do the arguments of the other newer peer
        // methods below.
        peer.setBounds(x, y, width, height, op);
    }

    public void coalescePaintEvent(java.awt.event.PaintEvent event)
    {
        // Paint coalescing and cursor updates are left entirely to the inner peer.
        peer.coalescePaintEvent(event);
    }

    public void updateCursorImmediately()
    {
        peer.updateCursorImmediately();
    }

    public boolean requestFocus(java.awt.Component lightweightChild, boolean temporary,
                                boolean focusedWindowChangeAllowed, long time,
                                java.awt.event.FocusEvent.Cause cause)
    {
        return peer.requestFocus(lightweightChild, temporary, focusedWindowChangeAllowed, time, cause);
    }

    public boolean isFocusable()
    {
        return peer.isFocusable();
    }

    public java.awt.image.VolatileImage createVolatileImage(int width, int height)
    {
        return peer.createVolatileImage(width, height);
    }

    public java.awt.GraphicsConfiguration getGraphicsConfiguration()
    {
        return peer.getGraphicsConfiguration();
    }

    public boolean handlesWheelScrolling()
    {
        return peer.handlesWheelScrolling();
    }

    public void createBuffers(int numBuffers, java.awt.BufferCapabilities caps) throws java.awt.AWTException
    {
        // An AWTException from the inner peer propagates to the caller.
        peer.createBuffers(numBuffers, caps);
    }

    public Image getBackBuffer()
    {
        return peer.getBackBuffer();
    }

    public void flip(int x1, int y1, int x2, int y2, java.awt.BufferCapabilities.FlipContents flipAction)
    {
        peer.flip(x1, y1, x2, y2, flipAction);
    }

    public void destroyBuffers()
    {
        peer.destroyBuffers();
    }

    public void reparent(java.awt.peer.ContainerPeer newContainer)
    {
        // Only the current inner peer is reparented.
        peer.reparent(newContainer);
    }

    public boolean isReparentSupported()
    {
        return peer.isReparentSupported();
    }

    public void layout()
    {
        peer.layout();
    }

    public void applyShape(sun.java2d.pipe.Region shape)
    {
        // The shape type comes from the JDK's internal sun.java2d package and is passed through as
        // it is.
        peer.applyShape(shape);
    }

    public void setZOrder(java.awt.peer.ComponentPeer above)
    {
        peer.setZOrder(above);
    }

    public boolean updateGraphicsData(java.awt.GraphicsConfiguration gc)
    {
        return peer.updateGraphicsData(gc);
    }
}
