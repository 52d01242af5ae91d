/*
 * An AWT clipboard named "System"; all its behaviour is that of java.awt.datatransfer.Clipboard.
 */
package com.sun.star.comp.jawt.vcl.datatransfer;

public class Clipboard extends java.awt.datatransfer.Clipboard {
    public Clipboard() {
        super("System");
    }
}
