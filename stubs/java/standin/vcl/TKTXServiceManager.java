/*
 * Stand-in for the native toolkit's service manager: it makes the services it knows by name.
 */
package standin.vcl;

import standin.Host;

public final class TKTXServiceManager {
    public static int createInstance(String serviceName) {
        switch (serviceName) {
            case "com.sun.star.awt.Toolkit":
                return Host.handle(new TKTXToolkit.Service());
            default:
                return 0;
        }
    }
}
