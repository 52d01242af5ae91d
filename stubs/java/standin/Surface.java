/*
 * Stand-in for the native toolkit's output devices: a window, a screen-compatible device or a
 * printer page, each an image that graphics draw into.
 */
package standin;

import java.awt.image.BufferedImage;

public interface Surface {
    BufferedImage image();
}
