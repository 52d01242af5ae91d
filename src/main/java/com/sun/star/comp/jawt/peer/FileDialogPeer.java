package com.sun.star.comp.jawt.peer;

import com.sun.star.comp.jawt.vcl.TKTWindowDescriptor;
import com.sun.star.comp.jawt.vcl.TKTXFileDialog;

import java.io.File;

public class FileDialogPeer extends com.sun.star.comp.jawt.peer.DialogPeer
    implements java.awt.peer.FileDialogPeer {

    int xFileDialogRef;

    /**
     * The descriptor's service name is chosen by mode: SAVE gets the save dialog, any other mode
     * the open dialog.
     */
    public FileDialogPeer(java.awt.FileDialog target, Toolkit toolkit) {
        super(toolkit);

        // create dialog descriptor
        TKTWindowDescriptor windowDescriptor = createWindowDescriptor(target,
            TKTWindowDescriptor.Class_TOP, null);
        windowDescriptor.windowServiceName = target.getMode() ==
            java.awt.FileDialog.SAVE
            ? "FileDialog_save" : "FileDialog_open";

        init(toolkit.createWindow(windowDescriptor), target);
    }

    protected void createInterface() {
        super.createInterface();

        // get interface of dialog's UNO peer
        xFileDialogRef = TKTXFileDialog.getInterface(xInterfaceRef);

        // Zero means the created window offers no file dialog interface.
        if (xFileDialogRef == 0)
            throw new NullPointerException("FileDialogPeer.createInterface()");
    }

    protected void freeInterface() {
        if (xFileDialogRef != 0) {
            TKTXFileDialog.free(xFileDialogRef);
            xFileDialogRef = 0;
        }

        super.freeInterface();
    }

    /**
     * Joins directory and file into one path before execution. For example, "/tmp" and "a.txt"
     * give "/tmp/a.txt" where the separator is "/". A null directory or file counts as empty.
     */
    protected void modalDialogStarted() {
        java.awt.FileDialog target = (java.awt.FileDialog)this.target;

        // set initial file
        String file = target.getFile() == null ? "" : target.getFile();
        String dir = target.getDirectory() == null ? "" : target.getDirectory();
        if (!dir.endsWith(File.separator) && dir != "")
            dir = dir + File.separator;
        TKTXFileDialog.setPath(xFileDialogRef, dir + file);
    }

    protected void modalDialogStopped(int result) {
        java.awt.FileDialog target = (java.awt.FileDialog)this.target;

        // The returned path is split at its last separator: "/tmp/a.txt" gives file "a.txt" and
        // directory "/tmp/". With no separator, the index is -1, so the whole path becomes the
        // file and the directory is empty. RET_CANCEL sets both to null.
        if (result != RET_CANCEL) {
            String path = TKTXFileDialog.getPath(xFileDialogRef);
            int lastSepIndex = path.lastIndexOf(File.separatorChar);

            // set file
            target.setFile(
                path.substring(lastSepIndex + 1));

            // set directory
            target.setDirectory(
                path.substring(0, lastSepIndex + 1));
        }
        else {
            target.setFile(null);
            target.setDirectory(null);
        }
    }

    /**
     * Ignored. Directory and file are read from the target in modalDialogStarted instead.
     */
    public void setDirectory(String dir) {}

    public void setFile(String file) {}

    public void setFilenameFilter(java.io.FilenameFilter filter) {}

    public void setBounds(int x, int y, int width, int height) {}

    public void setBackground(java.awt.Color c) {}

    protected void setProperties() {
        super.setProperties();
    }
}
