package unnamed;

public interface RequestableSubscription {
    /**
     * n is how many more items the receiver can take.
     */
    void request(long n);
}
