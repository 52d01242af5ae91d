/*
 * Stand-in for the native toolkit's start and end: nothing to set up, so both succeed.
 */
package standin.vcl;

public final class TKTXInit {
    public static int init() {
        return 0;
    }

    public static int exit() {
        return 0;
    }
}
