package unnamed;

/**
 * Static shortcuts to the one bus in {@link EventBusHelper2}.
 */
public class EventBusHelper {

    public static EventBusHelper2 getInstance() {
        return EventBusHelper2.getInstance();
    }

    public static void register(Object subscriber) {
        getInstance().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        getInstance().unregister(subscriber);
    }

    public static void post(Object event) {
        getInstance().post(event);
    }
}
