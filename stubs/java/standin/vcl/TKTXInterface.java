/*
 * Stand-in for releasing any handle of the native toolkit.
 */
package standin.vcl;

import standin.Host;

public final class TKTXInterface {
    public static void free(int ref) {
        Host.free(ref);
    }
}
