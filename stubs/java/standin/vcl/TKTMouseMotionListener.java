/*
 * Stand-in for the native toolkit's TKTMouseMotionListener: a listener whose methods the toolkit calls by name.
 */
package standin.vcl;

import standin.Host;
import standin.Listener;

public final class TKTMouseMotionListener {
    public static int create(Object peer, String mouseDraggedMethod, String mouseMovedMethod) {
        return Listener.create(peer, mouseDraggedMethod, mouseMovedMethod);
    }

    public static void free(int ref) {
        Host.free(ref);
    }
}
