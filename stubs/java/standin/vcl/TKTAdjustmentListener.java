/*
 * Stand-in for the native toolkit's TKTAdjustmentListener: a listener whose methods the toolkit calls by name.
 */
package standin.vcl;

import standin.Host;
import standin.Listener;

public final class TKTAdjustmentListener {
    public static int create(Object peer, String adjustmentMethod) {
        return Listener.create(peer, adjustmentMethod);
    }

    public static void free(int ref) {
        Host.free(ref);
    }
}
