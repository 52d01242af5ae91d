package com.sun.star.comp.jawt.peer;

import com.sun.star.comp.jawt.image.GraphicsImpl;
import com.sun.star.comp.jawt.vcl.TKTPrinterDevice;

import java.awt.AWTException;
import java.awt.PrintGraphics;

/**
 * Each instance covers one printed page: the constructor starts it and dispose ends it.
 */
class VCLPrintGraphics
        extends GraphicsImpl
        implements PrintGraphics {

    private PrintJob rPrintJob;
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

    public final java.awt.PrintJob getPrintJob() {
        return rPrintJob;
    }

    public final void dispose() {
        // The flag is set only when ending the page succeeds, so a failed dispose can be repeated.
        if (!bIsDisposed && TKTPrinterDevice.endPage(rPrintJob.pDevice)) {
            bIsDisposed = true;
        }
    }
}
