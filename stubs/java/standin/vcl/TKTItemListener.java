/*
 * Stand-in for the native toolkit's TKTItemListener: a listener whose methods the toolkit calls by name.
 */
package standin.vcl;

import standin.Host;
import standin.Listener;

public final class TKTItemListener {
    public static int create(Object peer, String itemMethod) {
        return Listener.create(peer, itemMethod);
    }

    public static void free(int ref) {
        Host.free(ref);
    }
}
