package transaction;

/**
 * Description: Schedules and runs {@link Transaction}s.
 */
public interface TransactionScheduler {
    /**
     * Ensures that the background thread is started and running.
     */
    void ensureStarted();

    /**
     * Unschedules a transaction so that it no longer runs asynchronously.
     */
    void unschedule(Transaction transaction);

    /**
     * Schedules a transaction to run asynchronously, unless it is already scheduled.
     */
    void schedule(Transaction transaction);
}
