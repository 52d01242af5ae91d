/*
 * Carries a font's ascent, descent, leading and slant plus its first and last character, as
 * returned by TKTXFont.getFontMetric and TKTXGraphics.getFontMetric; the constructor copies each
 * argument unchanged.
 */
package com.sun.star.comp.jawt.vcl;

public class TKTSimpleFontMetric
{
    public TKTSimpleFontMetric( short Ascent, short Descent, short Leading,
                                short Slant, char FirstChar, char LastChar )
    {
        this.Ascent = Ascent;
        this.Descent = Descent;
        this.Leading = Leading;
        this.Slant = Slant;
        this.FirstChar = FirstChar;
        this.LastChar = LastChar;
    }

    public short Ascent;
    public short Descent;
    public short Leading;
    public short Slant;
    public char FirstChar;
    public char LastChar;
}
