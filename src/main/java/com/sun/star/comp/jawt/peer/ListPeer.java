/*
 * Shows an AWT List as a host list box. Matching hooks create, register, remove and free the
 * list-box handle and two native listeners, and each step is guarded by a nonzero id so that
 * teardown works after a partial setup. setProperties replays the List's items, mode, selection
 * and shown item into the host. The host calls itemStateChanged and cb_actionPerformed by name,
 * and these become AWT events posted through postEvent. Every selection query goes to the host, so
 * the host's state is the one the List sees.
 */
package com.sun.star.comp.jawt.peer;

import com.sun.star.comp.jawt.vcl.TKTActionListener;
import com.sun.star.comp.jawt.vcl.TKTItemListener;
import com.sun.star.comp.jawt.vcl.TKTWindowDescriptor;
import com.sun.star.comp.jawt.vcl.TKTXListBox;

import java.awt.Dimension;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;

/**
 * Peer of a List in the toolkit's list box. The selection lives in the host: the List reads it
 * back through getSelectedIndexes.
 */
class ListPeer
    extends ComponentPeer
    implements java.awt.peer.ListPeer
{
    int listBoxId;
    int itemListenerId;
    int actionListenerId;

    ListPeer (List list, Toolkit toolkit)
    {
        super(toolkit);
        init(toolkit.createWindow(ComponentPeer.createWindowDescriptor(list, TKTWindowDescriptor.Class_SIMPLE, "listbox")), list);
    }

    protected boolean inherit ()
    {
        return false;
    }

    protected void createInterface ()
    {
        super.createInterface();
        this.listBoxId = TKTXListBox.getInterface(this.getXInterfaceRef());
        if (this.listBoxId == 0)
        {
            throw new NullPointerException("ListPeer.createInterface()");
        }
    }

    protected void freeInterface ()
    {
        if (this.listBoxId != 0)
        {
            TKTXListBox.free(this.listBoxId);
            this.listBoxId = 0;
        }
        super.freeInterface();
    }

    protected void createListener ()
    {
        super.createListener();
        // The native side calls these by name.
        this.itemListenerId = TKTItemListener.create(this, "itemStateChanged");
        this.actionListenerId = TKTActionListener.create(this, "cb_actionPerformed");
        // Both listeners are needed; if either one is missing, the peer fails instead of running
        // half-wired.
        if (this.itemListenerId == 0  ||  this.actionListenerId == 0)
        {
            throw new NullPointerException("ListPeer.createListener()");
        }
    }

    protected void addListener ()
    {
        super.addListener();
        // Registration uses the ids from createListener, so that hook must have run first.
        TKTXListBox.addItemListener(this.listBoxId, this.itemListenerId);
        TKTXListBox.addActionListener(this.listBoxId, this.actionListenerId);
    }

    protected void removeListener ()
    {
        // The two listener ids are created and freed together, so the item id stands for both.
        if (this.listBoxId != 0  &&  this.itemListenerId != 0)
        {
            TKTXListBox.removeItemListener(this.listBoxId, this.itemListenerId);
            TKTXListBox.removeActionListener(this.listBoxId, this.actionListenerId);
        }
        super.removeListener();
    }

    protected void deleteListener ()
    {
        if (this.itemListenerId != 0)
        {
            TKTItemListener.free(this.itemListenerId);
            TKTActionListener.free(this.actionListenerId);
            this.itemListenerId = 0;
            this.actionListenerId = 0;
        }
        super.deleteListener();
    }

    /**
     * Items, mode, selection and the item shown, from the List.
     */
    protected void setProperties ()
    {
        List list = (List)this.target;
        String[] items = list.getItems();
        // Each item is added at its own index, so the host order matches the List order from
        // position 0.
        for (int i = 0; i < items.length; i++)
        {
            this.add(items[i], i);
        }
        this.setMultipleMode(list.isMultipleMode());
        for (int index : list.getSelectedIndexes())
        {
            this.select(index);
        }
        // A negative visible index means none was set, and nothing is scrolled.
        if (list.getVisibleIndex() >= 0)
        {
            this.makeVisible(list.getVisibleIndex());
        }
        super.setProperties();
    }

    /**
     * The user (de)selected the item at pos; whether it is selected now is the host's answer.
     */
    public void itemStateChanged (int pos)
    {
        // The answer comes from the host's current selection: with pos 2 and a selection of {0,
        // 2}, the state is SELECTED; if pos is not in it, the state stays DESELECTED.
        int state = ItemEvent.DESELECTED;
        for (int selected : this.getSelectedIndexes())
        {
            if (selected == pos)
            {
                state = ItemEvent.SELECTED;
            }
        }
        // As in AWT's own List events, the item is the index wrapped as an Integer and not the
        // item text.
        this.postEvent(new ItemEvent((List)this.target, ItemEvent.ITEM_STATE_CHANGED, Integer.valueOf(pos), state));
    }

    /**
     * The user double-clicked an item: the command is that item.
     */
    public void cb_actionPerformed (String item)
    {
        this.postEvent(new ActionEvent(this.target, ActionEvent.ACTION_PERFORMED, item));
    }

    /**
     * Index -1 adds at the end, as List passes it.
     */
    public void add (String item, int index)
    {
        // A negative index becomes the current count, so with 5 items the new one goes in at 5,
        // the end.
        TKTXListBox.addItem(this.listBoxId, item, index < 0 ? TKTXListBox.getItemCount(this.listBoxId) : index);
    }

    public void removeAll ()
    {
        // Removes count items from position 0; on an empty list the count is 0 and nothing is
        // removed.
        TKTXListBox.removeItems(this.listBoxId, 0, TKTXListBox.getItemCount(this.listBoxId));
    }

    /**
     * Removes the items from start to end, both included.
     */
    public void delItems (int start, int end)
    {
        // Both ends are included, so delItems(2, 4) removes 3 items starting at 2.
        TKTXListBox.removeItems(this.listBoxId, start, end - start + 1);
    }

    public int[] getSelectedIndexes ()
    {
        return TKTXListBox.getSelectedItemsPos(this.listBoxId);
    }

    public void select (int index)
    {
        TKTXListBox.selectItemPos(this.listBoxId, index, true);
    }

    public void deselect (int index)
    {
        TKTXListBox.selectItemPos(this.listBoxId, index, false);
    }

    public void makeVisible (int index)
    {
        TKTXListBox.makeVisible(this.listBoxId, index);
    }

    public void setMultipleMode (boolean multiple)
    {
        TKTXListBox.setMultipleMode(this.listBoxId, multiple);
    }

    /**
     * rows lines of the host's size for the widest item, with room for a scrollbar and the border.
     */
    public Dimension getMinimumSize (int rows)
    {
        // The base minimum size is taken as one line. For example, a line of 80x16 with rows 4
        // gives 104x72: 24 is added to the width and 8 to four line heights.
        Dimension line = super.getMinimumSize();
        return new Dimension(line.width + 24, line.height * rows + 8);
    }

    public Dimension getPreferredSize (int rows)
    {
        return this.getMinimumSize(rows);
    }
}
