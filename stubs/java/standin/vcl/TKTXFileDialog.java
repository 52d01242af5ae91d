/*
 * Stand-in for the native toolkit's file dialogs: each keeps the path set before it runs and the
 * one the user chose when ending it.
 */
package standin.vcl;

import standin.Host;

public final class TKTXFileDialog {
    public static int getInterface(int ref) {
        return Host.getInterface(ref, "FileDialog_open", "FileDialog_save");
    }

    public static void free(int ref) {
        Host.free(ref);
    }

    public static void setPath(int ref, String path) {
        Host.win(ref).path = path;
    }

    public static String getPath(int ref) {
        return Host.win(ref).path;
    }
}
