/*
 * Stand-in for the native toolkit's TKTPaintListener: a listener whose methods the toolkit calls by name.
 */
package standin.vcl;

import standin.Host;
import standin.Listener;

public final class TKTPaintListener {
    public static int create(Object peer, String paintMethod) {
        return Listener.create(peer, paintMethod);
    }

    public static void free(int ref) {
        Host.free(ref);
    }
}
