/*
 * Stand-in for the part of an older JVM that installed the class named by awt.toolkit as AWT's
 * toolkit, which JDK 17 no longer does; then it runs the given main class and, as that JVM's event
 * thread did, stays up while a window the program made is left undisposed. With
 * -Dstandin.console=true it also starts the stand-in host's console on standard input.
 */
package standin;

import java.awt.EventQueue;
import java.awt.KeyboardFocusManager;
import java.lang.reflect.Field;
import java.util.Arrays;

public final class Launcher {
    private static boolean installed;

    /** Makes the awt.toolkit class AWT's default toolkit, once. */
    public static synchronized void install() throws Exception {
        if (installed) {
            return;
        }
        // The focus manager makes its peer with the JDK's own toolkit, so it comes first.
        KeyboardFocusManager.getCurrentKeyboardFocusManager();
        Field toolkit = java.awt.Toolkit.class.getDeclaredField("toolkit");
        toolkit.setAccessible(true);
        toolkit.set(null, Class.forName(System.getProperty("awt.toolkit")).getConstructor().newInstance());
        installed = true;
    }

    public static void main(String[] args) throws Exception {
        install();
        if (Boolean.getBoolean("standin.console")) {
            Console.start(System.in, System.out);
        }
        Class.forName(args[0]).getMethod("main", String[].class)
             .invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
        while (!User.list().isEmpty()) {
            Thread.sleep(100);
        }
        // AWT's shutdown never reaches the toolkit's own event queue: its thread ends after the
        // events queued so far.
        EventQueue.invokeLater(() -> Thread.currentThread().interrupt());
    }
}
