/*
 * Stand-in for the native toolkit's TKTKeyListener: a listener whose methods the toolkit calls by name.
 */
package standin.vcl;

import standin.Host;
import standin.Listener;

public final class TKTKeyListener {
    public static int create(Object peer, String keyPressedMethod, String keyReleasedMethod, String keyTypedMethod) {
        return Listener.create(peer, keyPressedMethod, keyReleasedMethod, keyTypedMethod);
    }

    public static void free(int ref) {
        Host.free(ref);
    }
}
