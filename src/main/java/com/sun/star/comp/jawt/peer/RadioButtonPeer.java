package com.sun.star.comp.jawt.peer;

class RadioButtonPeer extends ComponentPeer implements SetStateSetLabel {
    RadioButtonPeer(int windowId, java.awt.Checkbox target, Toolkit toolkit, StateChanged listener) {
        super(toolkit);
        throw new UnsupportedOperationException("issue 3");
    }

    public void setState(boolean state) {
        throw new UnsupportedOperationException("issue 3");
    }

    public void setLabel(String label) {
        throw new UnsupportedOperationException("issue 3");
    }
}
