package com.sun.star.comp.jawt.peer;

class PrintJob extends java.awt.PrintJob {
    int pDevice;
    Toolkit rToolkit;

    static PrintJob getPrintJob(Toolkit toolkit, String title) {
        throw new UnsupportedOperationException("issue 8");
    }

    public void end() {
        throw new UnsupportedOperationException("issue 8");
    }

    public java.awt.Graphics getGraphics() {
        throw new UnsupportedOperationException("issue 8");
    }

    public java.awt.Dimension getPageDimension() {
        throw new UnsupportedOperationException("issue 8");
    }

    public int getPageResolution() {
        throw new UnsupportedOperationException("issue 8");
    }

    public boolean lastPageFirst() {
        throw new UnsupportedOperationException("issue 8");
    }

}
