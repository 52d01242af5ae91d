/*
 * Stand-in for the native toolkit's fixed text: its text and alignment.
 */
package standin.vcl;

import standin.Host;

public final class TKTXFixedText {
    public static int getInterface(int ref) {
        return Host.getInterface(ref, "fixedtext");
    }

    public static void free(int ref) {
        Host.free(ref);
    }

    public static void setAlignment(int ref, int align) {
        Host.win(ref).align = align;
    }

    public static void setText(int ref, String text) {
        Host.win(ref).text = text;
    }
}
