/*
 * Stand-in for the native toolkit's dialog control of a container window: moving the focus
 * between the children with the keyboard, which the stand-in has no keyboard for.
 */
package standin.vcl;

import standin.Host;

public final class TKTXVclContainerPeer {
    public static int getInterface(int ref) {
        return Host.getInterface(ref);
    }

    public static void enableDialogControl(int ref, boolean enable) {
    }
}
