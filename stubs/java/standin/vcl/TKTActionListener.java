/*
 * Stand-in for the native toolkit's TKTActionListener: a listener whose methods the toolkit calls by name.
 */
package standin.vcl;

import standin.Host;
import standin.Listener;

public final class TKTActionListener {
    public static int create(Object peer, String actionMethod) {
        return Listener.create(peer, actionMethod);
    }

    public static void free(int ref) {
        Host.free(ref);
    }
}
