package reactive.streams;

/**
 * A {@link Publisher} provides a sequence of elements to the {@link Subscriber}s subscribed to it.
 *
 * @param <T> the element type this {@link Publisher} publishes
 */
public interface Publisher<T> {

    /**
     * Subscribes the given {@link Subscriber} to this {@link Publisher}.
     *
     * @param s the {@link Subscriber} interested in receiving updates
     */
    void subscribe(Subscriber<? super T> s);
}
