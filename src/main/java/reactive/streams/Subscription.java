package reactive.streams;

/**
 * A {@link Subscription} links a {@link Subscriber} to the {@link Publisher} it subscribed to.
 */
public interface Subscription {
    /**
     * Requests more elements from the {@link Publisher}.
     *
     * @param n The number of elements to request from the upstream {@link Publisher}.
     */
    void request(long n);

    /**
     * Asks the {@link Publisher} to stop sending data.
     */
    void cancel();
}
