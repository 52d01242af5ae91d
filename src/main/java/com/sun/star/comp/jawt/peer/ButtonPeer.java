/*
 * A push-button peer that creates a native pushButton window and ties it to an AWT Button. The
 * inherited lifecycle hooks are extended so that the button interface and a native action listener
 * are created, attached, detached and freed in step with the base class. Each native click becomes
 * an ActionEvent followed by a MOUSE_CLICKED event.
 */
package com.sun.star.comp.jawt.peer;

import com.sun.star.comp.jawt.vcl.TKTActionListener;
import com.sun.star.comp.jawt.vcl.TKTWindowDescriptor;
import com.sun.star.comp.jawt.vcl.TKTXButton;

import java.awt.Button;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

class ButtonPeer
    extends ComponentPeer
    implements java.awt.peer.ButtonPeer
{
    int actionListenerId;
    int buttonId;

    protected boolean inherit ()
    {
        return false;
    }

    public ButtonPeer (Button button, Toolkit toolkit)
    {
        super(toolkit);
        init(toolkit.createWindow(ComponentPeer.createWindowDescriptor(button, TKTWindowDescriptor.Class_SIMPLE, "pushButton")), button);
    }

    public void setLabel (String newLabel)
    {
        TKTXButton.setLabel(this.buttonId, newLabel);
    }

    protected void createInterface ()
    {
        super.createInterface();
        // Needs the base window interface first, since the button interface is obtained from it; a
        // zero result aborts with NullPointerException.
        this.buttonId = TKTXButton.getInterface(this.getXInterfaceRef());
        if (this.buttonId == 0)
        {
            throw new NullPointerException("ButtonPeer.createInterface()");
        }
    }

    protected void freeInterface ()
    {
        if (this.buttonId != 0)
        {
            // Frees the button interface before the base interface, the reverse of the order in
            // createInterface.
            TKTXButton.free(this.buttonId);
            this.buttonId = 0;
        }
        super.freeInterface();
    }

    public void cb_actionPerformed (String actionCommand)
    {
        // The native argument is replaced by the Button's current action command.
        actionCommand = ((Button)this.target).getActionCommand();
        // A MOUSE_CLICKED event with zero position and modifiers follows it.
        this.postEvent(new ActionEvent(this.target, ActionEvent.ACTION_PERFORMED, actionCommand));
        this.postEvent(new MouseEvent(this.target, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 0, 0, 0, false));
    }

    protected void setProperties ()
    {
        this.setLabel(((Button)this.target).getLabel());
        super.setProperties();
    }

    protected void createListener ()
    {
        super.createListener();
        // The listener is created with this method's name, so renaming cb_actionPerformed requires
        // changing this string too.
        this.actionListenerId = TKTActionListener.create(this, "cb_actionPerformed");
        if (this.actionListenerId == 0)
        {
            throw new NullPointerException("ButtonPeer.createListener()");
        }
    }

    protected void addListener ()
    {
        super.addListener();
        // Attaches the listener made in createListener, so that id must already be set when this
        // runs.
        TKTXButton.addActionListener(this.buttonId, this.actionListenerId);
    }

    protected void removeListener ()
    {
        // Skipped when either id is already zero.
        if (this.buttonId != 0  &&  this.actionListenerId != 0)
        {
            TKTXButton.removeActionListener(this.buttonId, this.actionListenerId);
        }
        super.removeListener();
    }

    protected void deleteListener ()
    {
        if (this.actionListenerId != 0)
        {
            TKTActionListener.free(this.actionListenerId);
            this.actionListenerId = 0;
        }
        super.deleteListener();
    }

    public Dimension getMinimumSize ()
    {
        Dimension dimension = super.getMinimumSize();
        // Adds a fixed margin to the base size; for example, 50 by 20 becomes 64 by 28.
        return new Dimension(dimension.width + 14, dimension.height + 8);
    }

    public Dimension getPreferredSize ()
    {
        return this.getMinimumSize();
    }
}
