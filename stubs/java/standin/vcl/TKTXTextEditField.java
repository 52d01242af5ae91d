/*
 * Stand-in for the native toolkit's single-line edit: its echo character.
 */
package standin.vcl;

import standin.Host;

public final class TKTXTextEditField {
    public static int getInterface(int ref) {
        return Host.getInterface(ref, "edit");
    }

    public static void free(int ref) {
        Host.free(ref);
    }

    public static void setEchoChar(int ref, char echoChar) {
        Host.win(ref).echoChar = echoChar;
    }
}
