/*
 * Stand-in for the icepick library (frankiesardo/icepick, not served by any registry here).
 * Only the members that the app and its committed *$$Icepick classes call are written.
 */
package icepick;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Saves and restores the @State fields of an object through the generated class named after the
 * object's class plus "$$Icepick". A class without one inherits its nearest superclass's.
 */
public final class Icepick {
    private static final Map<Class<?>, Injector.Object<?>> INJECTORS = new HashMap<>();
    private static final Injector.Object<Object> NONE = new Injector.Object<>();

    private Icepick() {
    }

    public static <T> void saveInstanceState(T target, Bundle state) {
        injectorFor(target.getClass()).save(target, state);
    }

    public static <T> void restoreInstanceState(T target, Bundle state) {
        if (state != null) {
            injectorFor(target.getClass()).restore(target, state);
        }
    }

    @SuppressWarnings("unchecked")
    private static synchronized <T> Injector.Object<T> injectorFor(Class<?> cls) {
        Injector.Object<?> injector = INJECTORS.get(cls);
        if (injector == null) {
            if (cls == null || cls.getName().startsWith("android.") || cls.getName().startsWith("java.")) {
                injector = NONE;
            } else {
                try {
                    injector = (Injector.Object<?>) Class.forName(cls.getName() + "$$Icepick", true,
                            cls.getClassLoader()).newInstance();
                } catch (ClassNotFoundException e) {
                    injector = injectorFor(cls.getSuperclass());
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Unable to create " + cls.getName() + "$$Icepick", e);
                }
            }
            INJECTORS.put(cls, injector);
        }
        return (Injector.Object<T>) injector;
    }
}
