/*
 * Links an AWT Choice to the toolkit's combo box. Construction goes through ComponentPeer.init,
 * whose steps this class extends. createInterface fetches the combo box handle, createListener
 * makes a native item listener that calls itemStateChanged, addListener registers it, and
 * setProperties copies the Choice's items and selection. The remove, delete and free overrides
 * undo their part before the base class undoes its own, and AWT's item edits go straight to the
 * combo box by index.
 */
package com.sun.star.comp.jawt.peer;

import com.sun.star.comp.jawt.vcl.TKTItemListener;
import com.sun.star.comp.jawt.vcl.TKTWindowDescriptor;
import com.sun.star.comp.jawt.vcl.TKTXComboBox;

import java.awt.Choice;
import java.awt.event.ItemEvent;

/**
 * Peer of a Choice in the toolkit's combo box. The item the user picks is read from the host.
 */
class ChoicePeer
    extends ComponentPeer
    implements java.awt.peer.ChoicePeer
{
    /**
     * Zero before createInterface and after freeInterface.
     */
    int comboBoxId;
    int itemListenerId;

    ChoicePeer (Choice choice, Toolkit toolkit)
    {
        super(toolkit);
        // The window is created inside the nearest native parent, with class SIMPLE and service
        // name "combobox", before init binds it.
        init(toolkit.createWindow(ComponentPeer.createWindowDescriptor(choice, TKTWindowDescriptor.Class_SIMPLE, "combobox")), choice);
    }

    protected boolean inherit ()
    {
        // False keeps the combo box in the toolkit's own colours rather than the Choice's.
        return false;
    }

    protected void createInterface ()
    {
        super.createInterface();
        this.comboBoxId = TKTXComboBox.getInterface(this.getXInterfaceRef());
        // Zero means the window has no combo box interface, which aborts construction.
        if (this.comboBoxId == 0)
        {
            throw new NullPointerException("ChoicePeer.createInterface()");
        }
    }

    protected void freeInterface ()
    {
        // The zero check lets freeInterface run after a partial construction or a second time.
        if (this.comboBoxId != 0)
        {
            TKTXComboBox.free(this.comboBoxId);
            this.comboBoxId = 0;
        }
        super.freeInterface();
    }

    protected void createListener ()
    {
        super.createListener();
        // The native side calls itemStateChanged by name.
        this.itemListenerId = TKTItemListener.create(this, "itemStateChanged");
        if (this.itemListenerId == 0)
        {
            throw new NullPointerException("ChoicePeer.createListener()");
        }
    }

    protected void addListener ()
    {
        super.addListener();
        TKTXComboBox.addItemListener(this.comboBoxId, this.itemListenerId);
    }

    protected void removeListener ()
    {
        // The listener is removed only when both handles exist, so teardown after a failed
        // construction skips it.
        if (this.comboBoxId != 0  &&  this.itemListenerId != 0)
        {
            TKTXComboBox.removeItemListener(this.comboBoxId, this.itemListenerId);
        }
        super.removeListener();
    }

    protected void deleteListener ()
    {
        if (this.itemListenerId != 0)
        {
            TKTItemListener.free(this.itemListenerId);
            this.itemListenerId = 0;
        }
        super.deleteListener();
    }

    protected void setProperties ()
    {
        Choice choice = (Choice)this.target;
        for (int i = 0; i < choice.getItemCount(); i++)
        {
            // Items go in at their own index in order, so three items land at 0, 1 and 2.
            this.add(choice.getItem(i), i);
        }
        // An index of -1 means nothing is selected, and then no selection is sent.
        if (choice.getSelectedIndex() >= 0)
        {
            this.select(choice.getSelectedIndex());
        }
        // The base class's properties (bounds, font, cursor, enabled state, visibility) follow the
        // items.
        super.setProperties();
    }

    /**
     * The user picked the item at pos: the Choice selects it, and the event carries the host's
     * item.
     */
    public void itemStateChanged (int pos)
    {
        Choice choice = (Choice)this.target;
        // Choice.select keeps the AWT selection in step and passes the index back to this peer's
        // select.
        choice.select(pos);
        // The event's item is the host's text at pos, read from the combo box.
        this.postEvent(new ItemEvent(choice, ItemEvent.ITEM_STATE_CHANGED,
                                     TKTXComboBox.getItem(this.comboBoxId, pos), ItemEvent.SELECTED));
    }

    public void add (String item, int index)
    {
        TKTXComboBox.add(this.comboBoxId, item, index);
    }

    public void remove (int index)
    {
        TKTXComboBox.remove(this.comboBoxId, index);
    }

    /**
     * Choice calls this while it still holds its items, so their count is the host's.
     */
    public void removeAll ()
    {
        // Removing from the last index down keeps the indices still to be removed valid; three
        // items go 2, 1, 0.
        for (int i = ((Choice)this.target).getItemCount() - 1; i >= 0; i--)
        {
            this.remove(i);
        }
    }

    public void select (int index)
    {
        TKTXComboBox.select(this.comboBoxId, index);
    }
}
