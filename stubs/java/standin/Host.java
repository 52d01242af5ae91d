/*
 * Stand-in for the native toolkit: its objects behind int handles. A handle names one object;
 * several handles may name the same one, and free releases a handle, not the object.
 */
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Host {
    private static final Map<Integer, Object> handles = new HashMap<>();
    private static int nextHandle = 1;
    /** Every window the toolkit made, in order; its index plus one is the window's id. */
    static final List<Win> windows = new ArrayList<>();

    private Host() {
    }

    public static synchronized int handle(Object object) {
        if (object == null) {
            return 0;
        }
        handles.put(nextHandle, object);
        return nextHandle++;
    }

    public static synchronized Object get(int handle) {
        return handles.get(handle);
    }

    /** The object behind the handle when it is of that type, else null. */
    public static <T> T get(int handle, Class<T> type) {
        Object object = get(handle);
        return type.isInstance(object) ? type.cast(object) : null;
    }

    public static synchronized void free(int handle) {
        handles.remove(handle);
    }

    /**
     * A new handle to the window behind the handle when the window's service is one of those
     * given (any window when none are given), else 0.
     */
    public static int getInterface(int handle, String... services) {
        Win win = get(handle, Win.class);
        if (win == null) {
            return 0;
        }
        if (services.length > 0 && !List.of(services).contains(win.service)) {
            return 0;
        }
        return handle(win);
    }

    public static Win win(int handle) {
        Win win = get(handle, Win.class);
        if (win == null) {
            throw new IllegalArgumentException("no window behind handle " + handle);
        }
        return win;
    }

    /** The window a user names by its id, as list prints it. */
    public static synchronized Win window(int id) {
        if (id < 1 || id > windows.size() || windows.get(id - 1).disposed) {
            throw new IllegalArgumentException("no window " + id);
        }
        return windows.get(id - 1);
    }

    static synchronized int add(Win win) {
        windows.add(win);
        return windows.size();
    }

    /** The windows of that service, oldest first: how tests find what the program made. */
    public static synchronized List<Win> windows(String service) {
        List<Win> found = new ArrayList<>();
        for (Win win : windows) {
            if (!win.disposed && win.service.equals(service)) {
                found.add(win);
            }
        }
        return found;
    }
}
