/*
 * Stand-in for the native toolkit's TKTTextListener: a listener whose methods the toolkit calls by name.
 */
package standin.vcl;

import standin.Host;
import standin.Listener;

public final class TKTTextListener {
    public static int create(Object peer, String textMethod) {
        return Listener.create(peer, textMethod);
    }

    public static void free(int ref) {
        Host.free(ref);
    }
}
