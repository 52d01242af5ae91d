/*
 * Stand-in for the native toolkit's TKTMouseListener: a listener whose methods the toolkit calls by name.
 */
package standin.vcl;

import standin.Host;
import standin.Listener;

public final class TKTMouseListener {
    public static int create(Object peer, String mousePressedMethod, String mouseReleasedMethod, String mouseEnteredMethod, String mouseExitedMethod) {
        return Listener.create(peer, mousePressedMethod, mouseReleasedMethod, mouseEnteredMethod, mouseExitedMethod);
    }

    public static void free(int ref) {
        Host.free(ref);
    }
}
