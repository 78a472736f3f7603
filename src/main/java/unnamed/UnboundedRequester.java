/*
 * Singleton consumer that requests Long.MAX_VALUE items from a subscription, giving it effectively
 * unbounded demand.
 */
package unnamed;

public enum UnboundedRequester implements ConsumerAction<RequestableSubscription> {
    INSTANCE;
    @Override
    public void accept(RequestableSubscription t) throws Exception {
        t.request(Long.MAX_VALUE);
    }
}
