package reactive.streams;

/**
 * Receives the signals of a {@link Publisher} it subscribed to via {@link Publisher#subscribe(Subscriber)}.
 *
 * @param <T> the element type of this {@link Subscriber}
 */
public interface Subscriber<T> {

    /**
     * Receives the {@link Subscription} of this subscriber.
     *
     * @param s {@link Subscription} that allows requesting data via {@link Subscription#request(long)}
     */
    void onSubscribe(Subscription s);

    /**
     * Receives the next element.
     *
     * @param t the element signaled
     */
    void onNext(T t);

    /**
     * Failed terminal state.
     *
     * @param t the throwable signaled
     */
    void onError(Throwable t);

    /**
     * Successful terminal state.
     */
    void onComplete();
}
