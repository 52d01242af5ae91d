/*
 * Describes a font as a set of public fields that the native layer reads and fills:
 * TKTXDevice.getFontDescriptors and TKTXFont.getFontDescriptor return it, while TKTXDevice.getFont
 * and TKTXGraphics.selectFont take it. It can be built empty, from every field, or from a
 * java.awt.Font, which fills only name, height, weight and slant. Weight uses the float constants
 * from DONTKNOW to BLACK, and Slant uses the int Slant_ constants.
 */
package com.sun.star.comp.jawt.vcl;

public class TKTFontDescriptor
{
    public TKTFontDescriptor()
    {
    }

    /**
     * A null font leaves every field at its default: Name and StyleName are null, numbers are zero
     * and booleans are false, so Weight equals DONTKNOW and Slant equals Slant_NONE.
     */
    public TKTFontDescriptor( java.awt.Font font )
    {
        if ( font != null )
        {
            Name = font.getName();
            // Height takes Font.getSize, the integer point size, narrowed to short; Width,
            // StyleName, Family and the other fields keep their defaults.
            Height = (short)font.getSize();
            // Bold maps to BOLD (150); any other style maps to NORMAL (100).
            // A bold italic font sets both Weight and Slant.
            Weight = (font.isBold() ? TKTFontDescriptor.BOLD : TKTFontDescriptor.NORMAL);
            Slant  = (font.isItalic() ? TKTFontDescriptor.Slant_ITALIC : TKTFontDescriptor.Slant_NONE);
        }
    }

    /**
     * Copies each argument into the field of the same name without range checks, so Weight and
     * Slant may hold values other than the constants declared below.
     */
    public TKTFontDescriptor( String Name, short Height, short Width, String StyleName, short Family,
                              short CharSet, short Pitch, float CharacterWidth, float Weight, int Slant,
                              short Underline, short Strikeout, float Orientation, boolean Kerning,
                              boolean WordLineMode, short Type )
    {
        this.Name = Name;
        this.Height = Height;
        this.Width = Width;
        this.StyleName = StyleName;
        this.Family = Family;
        this.CharSet = CharSet;
        this.Pitch = Pitch;
        this.CharacterWidth = CharacterWidth;
        this.Weight = Weight;
        this.Slant = Slant;
        this.Underline = Underline;
        this.Strikeout = Strikeout;
        this.Orientation = Orientation;
        this.Kerning = Kerning;
        this.WordLineMode = WordLineMode;
        this.Type = Type;
    }

    /**
     * Lists every field as label and value in declaration order; a null Name or StyleName is
     * appended as the text null by StringBuffer.
     */
    public String toString()
    {
        return new StringBuffer( "TKTFontDescriptor - " ).
            append( "Name:" ).
                append(Name).
            append( " Height:" ).
                append(Height).
            append( " Width:" ).
                append(Width).
            append( " StyleName:" ).
                append(StyleName).
            append( " Family: " ).
                append(Family).
            append( " CharSet:" ).
                append(CharSet).
            append( " Pitch:" ).
                append(Pitch).
            append( " CharacterWidth:" ).
                append(CharacterWidth).
            append( " Weight:" ).
                append(Weight).
            append( " Slant:" ).
                append(Slant).
            append( " Underline:" ).
                append(Underline).
            append( " Strikeout:" ).
                append(Strikeout).
            append( " Orientation:" ).
                append(Orientation).
            append( " Kerning:" ).
                append(Kerning).
            append( " WordLineMode:" ).
                append(WordLineMode).
            append( " Type:" ).
                append(Type).
            toString();
    }

    public String Name;
    public short Height;
    public short Width;
    public String StyleName;
    public short Family;
    public short CharSet;
    public short Pitch;
    public float CharacterWidth;

    /**
     * On the weight scale, NORMAL is 100 and BOLD is 150, the only two values the Font constructor
     * uses; DONTKNOW, at 0, is also what an unset Weight holds.
     */
    public static final float DONTKNOW = 0.0f;
    public static final float THIN = 50.0f;
    public static final float ULTRALIGHT = 60.0f;
    public static final float LIGHT = 75.0f;
    public static final float SEMILIGHT = 90.0f;
    public static final float NORMAL = 100.0f;
    public static final float SEMIBOLD = 110.0f;
    public static final float BOLD = 150.0f;
    public static final float ULTRABOLD = 175.0f;
    public static final float BLACK = 200.0f;
    public float Weight;

    /**
     * These are slant codes; the Font constructor picks only Slant_NONE or Slant_ITALIC, so any
     * other code comes from the native side or the full constructor.
     */
    public static final int Slant_NONE = 0;
    public static final int Slant_OBLIQUE = 1;
    public static final int Slant_ITALIC = 2;
    public static final int Slant_DONTKNOW = 3;
    public static final int Slant_REVERSE_OBLIQUE = 4;
    public static final int Slant_REVERSE_ITALIC = 5;
    public int Slant;

    public short Underline;
    public short Strikeout;
    public float Orientation;
    public boolean Kerning;
    public boolean WordLineMode;
    public short Type;
}
