/*
 * Stand-in for the native toolkit service: it makes windows and devices, and answers for the
 * screen this JVM shows on.
 */
package standin.vcl;

import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;

import com.sun.star.comp.jawt.vcl.TKTWindowDescriptor;

import standin.Device;
import standin.Host;
import standin.Win;

public final class TKTXToolkit {
    /** The toolkit service object behind a toolkit handle. */
    public static final class Service {
    }

    /** How often the toolkit beeped. */
    public static int beeps;

    public static int getInterface(int ref) {
        Service service = Host.get(ref, Service.class);
        return service == null ? 0 : Host.handle(service);
    }

    public static void free(int ref) {
        Host.free(ref);
    }

    public static void beep() {
        beeps++;
        System.out.println("beep");
    }

    public static Rectangle getWorkArea(int ref) {
        return GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
    }

    public static int createScreenCompatibleDevice(int ref, int width, int height) {
        return Host.handle(new Device(width, height));
    }

    public static int createWindow(int ref, TKTWindowDescriptor descriptor) {
        return Host.handle(new Win(descriptor));
    }
}
