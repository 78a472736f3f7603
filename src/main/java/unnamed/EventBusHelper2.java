package unnamed;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's one event bus. Subscribers mark their methods with the project's own
 * {@link Subscribe}; the index below reads that annotation, since greenrobot's own lookup only
 * knows its annotation. Registering twice, or a class without subscriber methods, does nothing.
 */
public class EventBusHelper2 {

    /**
     * A bus of its own rather than EventBus.getDefault(), so subscribers registered on the default
     * bus never hear these events.
     */
    private static final EventBusHelper2 INSTANCE = new EventBusHelper2();

    /**
     * The index is asked once per class. When an event has no subscriber, nothing is logged and no
     * NoSubscriberEvent is posted.
     */
    public final EventBus bus = EventBus.builder()
            .addIndex(EventBusHelper2::subscriberInfo)
            .logNoSubscriberMessages(false)
            .sendNoSubscriberEvent(false)
            .build();

    /**
     * Always returns the same instance, created when the class loads.
     */
    public static EventBusHelper2 getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        // greenrobot's register throws for a class with no subscriber methods, so such classes are
        // skipped, along with null and subscribers already registered.
        if (subscriber != null && hasSubscribers(subscriber.getClass()) && !bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        // Unregistering null, or a subscriber that is not registered, does nothing.
        if (subscriber != null && bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }

    public void post(Object event) {
        bus.post(event);
    }

    public void postSticky(Object event) {
        bus.postSticky(event);
    }

    /**
     * Only public methods declared on this exact class that carry the project's Subscribe and take
     * exactly one parameter; inherited ones are found by walking the superclasses.
     */
    private static List<Method> subscriberMethods(Class<?> type) {
        List<Method> methods = new ArrayList<>();
        for (Method method : type.getDeclaredMethods()) {
            if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1
                    && Modifier.isPublic(method.getModifiers())) {
                methods.add(method);
            }
        }
        return methods;
    }

    private static boolean hasSubscribers(Class<?> type) {
        // Walks up to Object; one subscriber method anywhere in the chain is enough.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            if (!subscriberMethods(c).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The index entry of one class (its superclasses are asked for separately).
     */
    private static SubscriberInfo subscriberInfo(Class<?> type) {
        List<SubscriberMethodInfo> infos = new ArrayList<>();
        for (Method method : subscriberMethods(type)) {
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            infos.add(new SubscriberMethodInfo(method.getName(), method.getParameterTypes()[0],
                    subscribe.threadMode(), subscribe.priority(), subscribe.sticky()));
        }
        // Returned even when the list is empty; the one parameter's type decides which events
        // reach each method.
        return new SimpleSubscriberInfo(type, false, infos.toArray(new SubscriberMethodInfo[0]));
    }
}
