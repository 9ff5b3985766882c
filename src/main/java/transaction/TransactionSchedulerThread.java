/*
 * Background thread that takes Transactions from a blocking queue and runs them one at a time, in
 * the order they arrive. schedule and unschedule lock the queue so the contains check and the add
 * or remove act as one step, which keeps each transaction queued at most once. ensureStarted
 * starts the thread on first use.
 */
package transaction;

import android.os.Looper;
import android.os.Process;

import com.raizlabs.android.dbflow.config.f_2;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Description: Runs transactions on a background thread.
 */
public class TransactionSchedulerThread extends Thread implements TransactionScheduler {

    /**
     * If true, we stop running list.
     */
    private boolean stopped = false;

    /**
     * The queue we use to schedule {@link Transaction}
     */
    private final LinkedBlockingQueue<Transaction> queue;

    public TransactionSchedulerThread(String name) {
        super(name);
        queue = new LinkedBlockingQueue<>();
    }

    @Override
    public void ensureStarted() {
        synchronized (this) {
            // isAlive is false both before start and after the thread ends; starting a thread that
            // has ended throws IllegalThreadStateException, which is logged here and not rethrown.
            if (!TransactionSchedulerThread.this.isAlive()) {
                try {
                    TransactionSchedulerThread.this.start();
                } catch (IllegalThreadStateException e) {
                    f_2.e(f_2.b_2.E, e);
                }
            }
        }
    }

    @Override
    public void unschedule(Transaction transaction) {
        synchronized (queue) {
            if (queue.contains(transaction)) {
                queue.remove(transaction);
            }
        }
    }

    @Override
    public void schedule(Transaction transaction) {
        synchronized (queue) {
            if (!queue.contains(transaction)) {
                queue.add(transaction);
            }
        }
    }

    @Override
    public void run() {
        // Gives this thread a Looper so code run on it can create Handlers.
        Looper.prepare();
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        while (true) {
            Transaction transaction = null;
            try {
                // take blocks until a transaction arrives. An interrupt ends the loop only when
                // stopped is set, and pending work is cleared first; otherwise waiting resumes.
                transaction = queue.take();
            } catch (InterruptedException e) {
                synchronized (this) {
                    if (stopped) {
                        synchronized (queue) {
                            queue.clear();
                        }
                        return;
                    }
                }
                continue;
            }
            // A transaction taken while stopped is dropped without being executed.
            if (!stopped) {
                transaction.execute();
            }
        }
    }
}
