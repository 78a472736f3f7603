package unnamed;

/**
 * Demand and cancellation of a subscription to a {@link ReportCall}.
 */
public interface Subscription extends RequestableSubscription {
    /**
     * Stops delivery; demand is asked for through the inherited request.
     */
    void cancel();
}
