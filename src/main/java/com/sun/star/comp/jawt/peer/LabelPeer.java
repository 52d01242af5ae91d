/*
 * Shows an AWT Label as a host fixed-text window made by the toolkit. The base-class hooks are
 * overridden so that the fixed-text handle is taken from the window's interface after the base
 * interface exists, and is freed before the base interface goes. setProperties copies the Label's
 * text and alignment into the host before the base properties are applied. Text and alignment
 * changes go straight to the host through that handle.
 */
package com.sun.star.comp.jawt.peer;

import com.sun.star.comp.jawt.vcl.TKTWindowDescriptor;
import com.sun.star.comp.jawt.vcl.TKTXFixedText;

import java.awt.Label;

/**
 * Peer of a Label in the toolkit's fixed text. The toolkit's alignments are AWT's: 0 left,
 * 1 center, 2 right.
 */
class LabelPeer
    extends ComponentPeer
    implements java.awt.peer.LabelPeer
{
    int fixedTextId;

    LabelPeer (Label label, Toolkit toolkit)
    {
        super(toolkit);
        init(toolkit.createWindow(ComponentPeer.createWindowDescriptor(label, TKTWindowDescriptor.Class_SIMPLE, "fixedtext")), label);
    }

    protected void createInterface ()
    {
        super.createInterface();
        this.fixedTextId = TKTXFixedText.getInterface(this.getXInterfaceRef());
        // A zero handle means the window gives no fixed-text interface; every later call needs it,
        // so the peer fails here.
        if (this.fixedTextId == 0)
        {
            throw new NullPointerException("LabelPeer.createInterface()");
        }
    }

    protected void freeInterface ()
    {
        // The guard and the reset to 0 make a second freeInterface call do nothing.
        if (this.fixedTextId != 0)
        {
            TKTXFixedText.free(this.fixedTextId);
            this.fixedTextId = 0;
        }
        super.freeInterface();
    }

    protected void setProperties ()
    {
        Label label = (Label)this.target;
        this.setText(label.getText());
        this.setAlignment(label.getAlignment());
        super.setProperties();
    }

    /**
     * A null text is sent as an empty one.
     */
    public void setText (String text)
    {
        TKTXFixedText.setText(this.fixedTextId, text == null ? "" : text);
    }

    public void setAlignment (int alignment)
    {
        TKTXFixedText.setAlignment(this.fixedTextId, alignment);
    }
}
