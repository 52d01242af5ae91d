/*
 * Stand-in for the native toolkit's TKTTopWindowListener: a listener whose methods the toolkit calls by name.
 */
package standin.vcl;

import standin.Host;
import standin.Listener;

public final class TKTTopWindowListener {
    public static int create(Object peer, String windowOpenedMethod, String windowClosingMethod, String windowClosedMethod, String windowMinimizedMethod, String windowNormalizedMethod, String windowActivatedMethod, String windowDeactivatedMethod) {
        return Listener.create(peer, windowOpenedMethod, windowClosingMethod, windowClosedMethod, windowMinimizedMethod, windowNormalizedMethod, windowActivatedMethod, windowDeactivatedMethod);
    }

    public static void free(int ref) {
        Host.free(ref);
    }
}
