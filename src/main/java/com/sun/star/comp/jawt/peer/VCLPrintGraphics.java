package com.sun.star.comp.jawt.peer;

import com.sun.star.comp.jawt.image.GraphicsImpl;
import com.sun.star.comp.jawt.vcl.TKTPrinterDevice;

import java.awt.AWTException;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.PrintGraphics;

/**
 * Each instance covers one printed page: the constructor starts it and dispose ends it. Copies
 * made by create draw on the same page and end none.
 */
class VCLPrintGraphics
        extends GraphicsImpl
        implements PrintGraphics {

    private PrintJob rPrintJob;
    /** True when this graphics has no page left to end: it ended it, or it is a copy. */
    boolean bIsDisposed = false;

    /**
     * Wraps the printer device of the given print job and starts a new page.
     *
     * @throws java.awt.AWTException Thrown when the page could not be started.
     */
    VCLPrintGraphics(PrintJob printJob)
            throws AWTException {
        super(printJob.pDevice, printJob.rToolkit.getXToolkitRef(), null);

        if (printJob == null || printJob.pDevice == 0) {
            throw new NullPointerException("### VCLPrintGraphics()");
        }
        rPrintJob = printJob;
        if (!TKTPrinterDevice.startPage(printJob.pDevice)) {
            throw new AWTException("### Cant start print page!");
        }

    }

    private VCLPrintGraphics(VCLPrintGraphics page) {
        super(page);
        rPrintJob = page.rPrintJob;
        bIsDisposed = true;
    }

    public Graphics create() {
        return new VCLPrintGraphics(this);
    }

    public final java.awt.PrintJob getPrintJob() {
        return rPrintJob;
    }

    /**
     * Has the host print the window on the page, where this graphics' origin lies.
     */
    void printVCLComponent(int windowRef) {
        Point origin = getOrigin();
        TKTPrinterDevice.printVCLComponent(rPrintJob.pDevice, windowRef, origin.x, origin.y);
    }

    public final void dispose() {
        // The flag is set only when ending the page succeeds, so a failed dispose can be repeated.
        // With no page left to end, the toolkit graphics is freed.
        if (!bIsDisposed && TKTPrinterDevice.endPage(rPrintJob.pDevice)) {
            bIsDisposed = true;
        }
        if (bIsDisposed) {
            super.dispose();
        }
    }
}
