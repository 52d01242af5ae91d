/*
 * Stand-in for the native toolkit's container interface of a window: its child windows.
 */
package standin.vcl;

import standin.Host;

public final class TKTXContainer {
    public static int getInterface(int ref) {
        return Host.getInterface(ref);
    }

    public static void free(int ref) {
        Host.free(ref);
    }

    public static void addContainerListener(int ref, int listenerRef) {
        Host.win(ref).addListener("container", listenerRef);
    }

    public static void removeContainerListener(int ref, int listenerRef) {
        Host.win(ref).removeListener("container", listenerRef);
    }

    public static int countChildren(int ref) {
        return Host.win(ref).children.size();
    }

    public static int getChild(int ref, int index) {
        return Host.handle(Host.win(ref).children.get(index));
    }
}
