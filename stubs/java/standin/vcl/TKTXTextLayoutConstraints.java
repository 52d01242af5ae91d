/*
 * Stand-in for the native toolkit's text layout constraints, which a multi-line edit offers.
 */
package standin.vcl;

import standin.Host;

public final class TKTXTextLayoutConstraints {
    public static int getInterface(int ref) {
        return Host.getInterface(ref, "multilineedit");
    }
}
