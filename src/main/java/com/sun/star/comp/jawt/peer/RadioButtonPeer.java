/*
 * Only passes its arguments to XCheckboxPeer. The window id comes from the caller, so the kind of
 * host window is chosen where the peer is made.
 */
package com.sun.star.comp.jawt.peer;

import java.awt.Checkbox;

/**
 * Radio-button twin of XCheckboxPeer: it lives in a "radiobutton" window, which offers the same
 * checkbox interface, so label, state and the item listener work as they do for a checkbox.
 */
class RadioButtonPeer extends XCheckboxPeer
{
    RadioButtonPeer( final int windowId, final Checkbox target,
                     final Toolkit toolkit, final StateChanged listener )
    {
        super( windowId, target, toolkit, listener );
    }
}
