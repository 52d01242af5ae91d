/*
 * Stand-in for the native toolkit's TKTContainerListener: a listener whose methods the toolkit calls by name.
 */
package standin.vcl;

import standin.Host;
import standin.Listener;

public final class TKTContainerListener {
    public static int create(Object peer, String addedMethod, String removedMethod) {
        return Listener.create(peer, addedMethod, removedMethod);
    }

    public static void free(int ref) {
        Host.free(ref);
    }
}
