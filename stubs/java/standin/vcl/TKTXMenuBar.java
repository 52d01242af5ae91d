/*
 * Stand-in for the native toolkit's menu bars: a menu bar is a menu (TKTXMenu) whose items hold
 * the sub-menus.
 */
package standin.vcl;

import standin.Host;
import standin.Menu;

public final class TKTXMenuBar {
    public static int getInterface(int ref) {
        Menu menu = Host.get(ref, Menu.class);
        return menu != null && menu.bar ? Host.handle(menu) : 0;
    }

    public static void free(int ref) {
        Host.free(ref);
    }
}
