/*
 * Static native calls on a printer handle: createPrinterDevice returns the int handle that every
 * other method takes, and freePrinterDevice releases it. Job and page calls return boolean
 * results, and printVCLComponent places a component handle at an x, y position.
 */
package com.sun.star.comp.jawt.vcl;

public class TKTPrinterDevice
{
    /************************* PrinterDevice ***********************************/
    public final static native int  createPrinterDevice();
    public final static native void freePrinterDevice( int printerDeviceRef );

    public final static native void    setScale( int printerDeviceRef, double f );
    /**
     * Each start call has a matching end call, and all four of them return a boolean.
     */
    public final static native boolean startJob( int printerDeviceRef, String jobName );
    public final static native boolean endJob( int printerDeviceRef );
    public final static native boolean startPage( int printerDeviceRef );
    public final static native boolean endPage( int printerDeviceRef );
    public final static native int     getPageHeight( int printerDeviceRef );
    public final static native int     getPageWidth( int printerDeviceRef );
    public final static native int     getPageResolution( int printerDeviceRef );
    public final static native void    printVCLComponent( int printerDeviceRef, int componentRef, int x, int y );
}
