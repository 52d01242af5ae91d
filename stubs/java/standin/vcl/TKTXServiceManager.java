/*
 * Stand-in for the native toolkit's service manager: it makes the services it knows by name.
 */
package standin.vcl;

import standin.Host;
import standin.Menu;

public final class TKTXServiceManager {
    public static int createInstance(String serviceName) {
        switch (serviceName) {
            case "com.sun.star.awt.Toolkit":
                return Host.handle(new TKTXToolkit.Service());
            case "com.sun.star.awt.PopupMenu":
                return Host.handle(new Menu(false));
            case "com.sun.star.awt.MenuBar":
                return Host.handle(new Menu(true));
            default:
                return 0;
        }
    }
}
