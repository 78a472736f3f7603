package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the implementations the application registers at start-up, one per interface.
 */
public class ServiceLocator {

    private static final Map<Class<?>, Object> services = new HashMap<>();

    public static synchronized <T> void register(Class<T> type, T service) {
        // A second register for the same type replaces the first. Every map access holds the class
        // lock.
        services.put(type, service);
    }

    /**
     * Never null: asking for a type that nothing registered is a programming error.
     */
    public static synchronized <T> T get(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            throw new IllegalStateException("No service registered for " + type.getName());
        }
        // Returns an object of the requested type; the map is keyed by that class.
        return type.cast(service);
    }
}
