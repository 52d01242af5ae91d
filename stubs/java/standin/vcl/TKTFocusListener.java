/*
 * Stand-in for the native toolkit's TKTFocusListener: a listener whose methods the toolkit calls by name.
 */
package standin.vcl;

import standin.Host;
import standin.Listener;

public final class TKTFocusListener {
    public static int create(Object peer, String focusGainedMethod, String focusLostMethod) {
        return Listener.create(peer, focusGainedMethod, focusLostMethod);
    }

    public static void free(int ref) {
        Host.free(ref);
    }
}
