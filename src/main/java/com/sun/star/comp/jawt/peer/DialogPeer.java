/*
 * Backs AWT dialogs with a toolkit dialog window. It obtains a dialog interface in createInterface
 * and releases it in freeInterface before the superclass releases its own. Modal dialogs and file
 * dialogs run through the toolkit's execute call on a separate thread. The modalDialogStarted and
 * modalDialogStopped hooks let subclasses prepare the dialog and read its result. Modeless dialogs
 * are shown through the window peer.
 */
package com.sun.star.comp.jawt.peer;

import com.sun.star.comp.jawt.vcl.TKTWindowDescriptor;
import com.sun.star.comp.jawt.vcl.TKTXDialog;
import com.sun.star.comp.jawt.vcl.TKTXInterface;

public class DialogPeer extends WindowPeer
    implements java.awt.peer.DialogPeer {

    /**
     * Result codes of execute, passed on to modalDialogStopped; the file dialog subclass treats
     * RET_CANCEL as no selection.
     */
    public final static short RET_CANCEL = 0;
    public final static short RET_OK = 1;
    public final static short RET_YES = 2;
    public final static short RET_NO = 3;
    public final static short RET_RETRY = 4;

    private boolean parentStateChanged = false;
    private boolean parentWasVisible;
    private int xDialogRef;


    protected void createInterface() {
        super.createInterface();

        // get interface
        xDialogRef = TKTXDialog.getInterface(getXInterfaceRef());

        // A zero reference means the window has no dialog interface; every later dialog call uses
        // it, so setup stops here.
        if (xDialogRef == 0)
            throw new NullPointerException("DialogPeer.createInterface()");
    }

    protected void freeInterface() {
        if (xDialogRef != 0) {
            TKTXInterface.free(xDialogRef);
            xDialogRef = 0;
        }
        super.freeInterface();
    }

    protected DialogPeer(Toolkit toolkit) {
        super(toolkit);
    }

    DialogPeer(java.awt.Dialog target, Toolkit toolkit) {
        super(toolkit);

        // The modal dialog service is used for every Dialog target, and the added attributes make
        // it sizeable whatever the target's resizable flag says.
        TKTWindowDescriptor windowDescriptor = createWindowDescriptor(target,
            TKTWindowDescriptor.Class_TOP, "modaldialog");
        windowDescriptor.windowAttributes |= TKTWindowDescriptor.Attribute_BORDER |
            TKTWindowDescriptor.Attribute_SIZEABLE | TKTWindowDescriptor.Attribute_MOVEABLE |
            TKTWindowDescriptor.Attribute_CLOSEABLE;

        init(toolkit.createWindow(windowDescriptor), target);
    }

    public void setVisible(boolean b) {
        java.awt.Dialog target = (java.awt.Dialog)this.target;
        java.awt.Component parent = target.getParent();

        if (parent == null)
            throw new NullPointerException("no dialog parent specified");

        // modalDialogStarted runs right before execute, and modalDialogStopped receives its return
        // value. AWT's show waits for the hide itself, so execute runs on a thread of its own that
        // hides the target when it returns; hiding a modal dialog ends that execution. A dialog
        // without a parent is rejected before either branch.
        if (target.isModal() || target instanceof java.awt.FileDialog) {
            if (b)
            {
                modalDialogStarted();
                new Thread(() -> {
                    modalDialogStopped(TKTXDialog.execute(xDialogRef));
                    target.setVisible(false);
                }, "dialog execute").start();
            }
            else
            {
                TKTXDialog.endExecute(xDialogRef);
            }
        }
        else
            super.setVisible(b);
    }

    /**
     * Empty hooks; subclasses override them to set up the dialog before execute and to read the
     * result code after it.
     */
    protected void modalDialogStarted() {
    }

    protected void modalDialogStopped(int result) {
    }

    public void toFront() {
        // Made visible first, so bringing a hidden dialog to the front also shows it.
        super.setVisible(true);
        super.toFront();
    }

    public void setResizable(boolean resizable) {
        TKTXDialog.setResizable(xDialogRef, resizable);
    }

    /**
     * Values at the limit are kept: width 50 becomes 70, width 70 stays 70, and height 10 becomes
     * 20.
     */
    public void setBounds(int x, int y, int width, int height) {
        // enforce a minimum dialog size
        if (width <= 70)
            width = 70;
        if (height <= 20)
            height = 20;

        super.setBounds(x, y, width, height);
    }

    public void setTitle(String title) {
        TKTXDialog.setTitle(xDialogRef, title);
    }

    protected void setProperties() {
        java.awt.Dialog target = (java.awt.Dialog)this.target;

        setTitle(target.getTitle());
        setResizable(target.isResizable());

        // A missing colour is set on both the target and this peer, so the AWT component and the
        // native window agree.
        if (this.target.getBackground() == null) {
            this.target.setBackground(java.awt.Color.lightGray);
            setBackground(java.awt.Color.lightGray);
        }
        if (this.target.getForeground() == null) {
            this.target.setForeground(java.awt.Color.black);
            setForeground(java.awt.Color.black);
        }

        super.setProperties();
    }

    public void blockWindows(java.util.List<java.awt.Window> windows) {}
}
