package com.sun.star.comp.jawt.peer;

import com.sun.star.comp.jawt.vcl.TKTItemListener;
import com.sun.star.comp.jawt.vcl.TKTXCheckBox;

import java.awt.Checkbox;

/**
 * Checkbox peer holding two native handles: the checkbox interface and its item listener. A handle
 * of 0 means none is held, and each non-zero handle is freed once.
 */
class XCheckboxPeer extends ComponentPeer
    implements SetStateSetLabel
{
    private int itemListenerId;
    int checkboxId;
    // The stateChanged listener.
    StateChanged stateListener;

    /**
     * XCheckboxPeer - The XCheckboxPeer class is the UNO-Awt dependent
     * implementation of checkboxes.
     *
     * @param windowId the window the toolkit made for this checkbox
     * @param target the AWT target this Peer serves for.
     * @param toolkit the toolkit that creates this peer
     * @param listener the stateChanged listener implementation
     */
    public XCheckboxPeer( final int windowId, final Checkbox target,
                          final Toolkit toolkit, final StateChanged listener )
    {
        super(windowId, target, toolkit);
        stateListener = listener;
    }

    /**
     * Free the associated interface reference.
     */
    protected void freeInterface()
    {
        super.freeInterface();

        // The guard and the reset to 0 make this safe to call twice: the second call frees
        // nothing. Teardown runs in the reverse of createInterface's order, base class first.
        if ( checkboxId != 0 ) {
            TKTXCheckBox.free( checkboxId );
            checkboxId = 0;
        }
    }

    protected void createInterface()
    {
        // checkboxId is set before the base class runs, and it is released after the base class in
        // freeInterface.
        checkboxId = TKTXCheckBox.getInterface( getXInterfaceRef() );

        super.createInterface();
    }

    /**
     * Set the label.
     */
    public void setLabel( final String label )
    {
        // A null label is sent as an empty string, so the native call never receives null.
        TKTXCheckBox.setLabel( checkboxId, label == null ? new String( "" ) : label );
    }

    /**
     * Set the state of the checkbox.
     */
    public void setState( final boolean state )
    {
        TKTXCheckBox.setState( checkboxId, state );
    }

    /**
     * Called from the native layer and forwards the item state change to
     * the stateListener.
     */
    public void itemStateChanged( final boolean state, final int itemId )
    {
        // The native layer calls this by the name given in createListener. With no listener set,
        // the change is dropped.
        if ( stateListener != null )
            stateListener.itemStateChanged( state, itemId );
    }

    protected void setProperties()
    {
        super.setProperties();

        // The constructor only accepts a Checkbox as target, so this cast holds.
        Checkbox checkbox = (Checkbox)target;
        setLabel( checkbox.getLabel() );
        setState( checkbox.getState() );
    }

    protected void createListener()
    {
        itemListenerId = TKTItemListener.create( this, "itemStateChanged" );
        // 0 means no native listener was made. Stopping here keeps addListener from registering
        // handle 0.
        if ( itemListenerId == 0 )
            throw new NullPointerException( "CheckboxPeer.createListner()" );

        super.createListener();
    }

    protected void addListener()
    {
        // The listener is registered before the base class; removeListener undoes this in the
        // reverse order.
        TKTXCheckBox.addItemListener( checkboxId, itemListenerId );

        super.addListener();
    }

    protected void removeListener()
    {
        super.removeListener();

        TKTXCheckBox.removeItemListener( checkboxId, itemListenerId );
    }

    protected void deleteListener()
    {
        super.deleteListener();

        if ( itemListenerId != 0 ) {
            TKTItemListener.free( itemListenerId );
            itemListenerId = 0;
        }
    }
}
