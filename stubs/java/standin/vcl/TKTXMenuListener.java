/*
 * Stand-in for the native toolkit's TKTXMenuListener: a listener whose methods the toolkit calls by name.
 */
package standin.vcl;

import standin.Host;
import standin.Listener;

public final class TKTXMenuListener {
    public static int create(Object peer, String menuItemSelectedMethod, String menuItemHighlightedMethod, String menuActivatedMethod, String menuDeactivatedMethod) {
        return Listener.create(peer, menuItemSelectedMethod, menuItemHighlightedMethod, menuActivatedMethod, menuDeactivatedMethod);
    }

    public static void free(int ref) {
        Host.free(ref);
    }
}
