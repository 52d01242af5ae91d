/*
 * Holds a device's size, insets, resolution, color depth and capability bits as plain public
 * fields; TKTXDevice.getInfo returns one, and the constructor copies each argument into the field
 * of the same name with no checks.
 */
package com.sun.star.comp.jawt.vcl;

public class TKTDeviceInfo
{
    public TKTDeviceInfo( int Width, int Height,
                          int LeftInset, int TopInset, int RightInset, int BottomInset,
                          double PixelPerMeterX, double PixelPerMeterY, short BitsPerPixel,
                          int Capabilities )
    {
        this.Width = Width;
        this.Height = Height;
        this.LeftInset = LeftInset;
        this.TopInset = TopInset;
        this.RightInset = RightInset;
        this.BottomInset = BottomInset;
        this.PixelPerMeterX = PixelPerMeterX;
        this.PixelPerMeterY = PixelPerMeterY;
        this.BitsPerPixel = BitsPerPixel;
        this.Capabilities = Capabilities;
    }

    public int Width;
    public int Height;
    public int LeftInset;
    public int TopInset;
    public int RightInset;
    public int BottomInset;
    /**
     * Resolution is in pixels per meter along each axis, stored as double so fractional densities
     * are kept.
     */
    public double PixelPerMeterX;
    public double PixelPerMeterY;
    public short  BitsPerPixel;
    public int Capabilities;
}
