/*
 * Stand-in for the native toolkit's listener objects: each names methods of a peer, one a slot,
 * and the toolkit calls them by name, by reflection, with the arguments their signatures take.
 */
package standin;

import java.lang.reflect.Method;

public final class Listener {
    final Object peer;
    final String[] methods;

    public Listener(Object peer, String... methods) {
        this.peer = peer;
        this.methods = methods;
    }

    public static int create(Object peer, String... methods) {
        return Host.handle(new Listener(peer, methods));
    }

    /**
     * Calls the method of that slot with the first arguments its parameters take, each converted
     * to the parameter's type (an int becomes a short, a char or a boolean where it must).
     */
    public void call(int slot, Object... arguments) {
        String name = methods[slot];
        for (Class<?> type = peer.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() <= arguments.length) {
                    Class<?>[] parameters = method.getParameterTypes();
                    Object[] values = new Object[parameters.length];
                    for (int i = 0; i < values.length; i++) {
                        values[i] = convert(arguments[i], parameters[i]);
                    }
                    try {
                        method.setAccessible(true);
                        method.invoke(peer, values);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(name + ": " + e.getCause(), e);
                    }
                    return;
                }
            }
        }
        throw new IllegalStateException("no method " + name + " on " + peer.getClass().getName());
    }

    private static Object convert(Object value, Class<?> type) {
        if (value instanceof Number) {
            int number = ((Number) value).intValue();
            if (type == short.class) {
                return (short) number;
            }
            if (type == char.class) {
                return (char) number;
            }
            if (type == boolean.class) {
                return number != 0;
            }
            if (type == long.class) {
                return (long) number;
            }
            return number;
        }
        if (value instanceof Character && type != char.class) {
            return convert((int) (Character) value, type);
        }
        if (value instanceof Boolean && type != boolean.class) {
            return convert((Boolean) value ? 1 : 0, type);
        }
        return value;
    }
}
