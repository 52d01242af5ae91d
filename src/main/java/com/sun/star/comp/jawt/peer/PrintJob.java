/*
 * Turns a printer device handle of the host into an AWT print job. getPrintJob makes the device
 * and starts the job, each getGraphics builds a VCLPrintGraphics over this job, and end closes the
 * job and frees the device. pDevice is the state they share, and 0 means there is no device.
 */
package com.sun.star.comp.jawt.peer;

import com.sun.star.comp.jawt.vcl.TKTPrinterDevice;

import java.awt.AWTException;

/**
 * A print job on the host's printer device: each getGraphics starts a page, end ends the job and
 * frees the device.
 */
class PrintJob extends java.awt.PrintJob {
    int pDevice;
    Toolkit rToolkit;

    private PrintJob(Toolkit toolkit, int device) {
        rToolkit = toolkit;
        pDevice = device;
    }

    /**
     * A job of that title on a new printer device, or null when the host refuses to start it.
     */
    static PrintJob getPrintJob(Toolkit toolkit, String title) {
        int device = TKTPrinterDevice.createPrinterDevice();
        if (device == 0) {
            return null;
        }
        if (!TKTPrinterDevice.startJob(device, title)) {
            // The device exists but its job did not start, and nothing else holds the handle, so
            // it is freed here.
            TKTPrinterDevice.freePrinterDevice(device);
            return null;
        }
        return new PrintJob(toolkit, device);
    }

    /**
     * Ends the job; later calls do nothing.
     */
    public void end() {
        if (pDevice != 0) {
            TKTPrinterDevice.endJob(pDevice);
            TKTPrinterDevice.freePrinterDevice(pDevice);
            // Zeroing the handle keeps a second end from ending and freeing the same device twice.
            pDevice = 0;
        }
    }

    /**
     * A graphics on a new page, or null when the host can't start one.
     */
    public java.awt.Graphics getGraphics() {
        try {
            return new VCLPrintGraphics(this);
        } catch (AWTException e) {
            return null;
        }
    }

    public java.awt.Dimension getPageDimension() {
        return new java.awt.Dimension(TKTPrinterDevice.getPageWidth(pDevice),
                                      TKTPrinterDevice.getPageHeight(pDevice));
    }

    public int getPageResolution() {
        return TKTPrinterDevice.getPageResolution(pDevice);
    }

    public boolean lastPageFirst() {
        return false;
    }
}
