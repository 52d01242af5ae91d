/*
 * Stand-in for the native toolkit's TKTWindowListener: a listener whose methods the toolkit calls by name.
 */
package standin.vcl;

import standin.Host;
import standin.Listener;

public final class TKTWindowListener {
    public static int create(Object peer, String windowResizedMethod, String windowMovedMethod, String windowShownMethod, String windowHiddenMethod) {
        return Listener.create(peer, windowResizedMethod, windowMovedMethod, windowShownMethod, windowHiddenMethod);
    }

    public static void free(int ref) {
        Host.free(ref);
    }
}
