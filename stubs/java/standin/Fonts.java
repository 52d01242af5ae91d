/*
 * Stand-in for the native toolkit's fonts: Java2D fonts made after the toolkit's font descriptors.
 */
package standin;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.font.TextAttribute;
import java.awt.image.BufferedImage;
import java.util.Map;

import com.sun.star.comp.jawt.vcl.TKTFontDescriptor;

public final class Fonts {
    /** The toolkit's own font, for windows that were given none. */
    public static final String DEFAULT_NAME = "Dialog";
    public static final short DEFAULT_HEIGHT = 12;

    private Fonts() {
    }

    /** Java2D's metrics of the font on an image. */
    public static FontMetrics metrics(Font font) {
        Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
        FontMetrics metrics = g.getFontMetrics(font);
        g.dispose();
        return metrics;
    }

    public static Font font(TKTFontDescriptor descriptor) {
        if (descriptor == null || descriptor.Name == null) {
            return new Font(DEFAULT_NAME, Font.PLAIN, DEFAULT_HEIGHT);
        }
        int style = (descriptor.Weight > TKTFontDescriptor.NORMAL ? Font.BOLD : Font.PLAIN)
            | (descriptor.Slant == TKTFontDescriptor.Slant_ITALIC
               || descriptor.Slant == TKTFontDescriptor.Slant_OBLIQUE ? Font.ITALIC : Font.PLAIN);
        Font font = new Font(descriptor.Name, style, descriptor.Height > 0 ? descriptor.Height : DEFAULT_HEIGHT);
        // A weight above BOLD gets a heavier Java2D weight than bold's.
        return descriptor.Weight > TKTFontDescriptor.BOLD
            ? font.deriveFont(Map.of(TextAttribute.WEIGHT, TextAttribute.WEIGHT_ULTRABOLD)) : font;
    }
}
