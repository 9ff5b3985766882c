package transaction;

import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.config.f_2;

/**
 * Description: A DB transaction that runs directly or is scheduled on the database's background thread.
 */
public final class Transaction {

    public interface SuccessCallback {
        void onSuccess(Transaction transaction);
    }

    public interface ErrorCallback {
        void onError(Transaction transaction, Throwable error);
    }

    /**
     * The main handler for callbacks
     */
    private static Handler mainHandler;

    /**
     * The name of this transaction.
     */
    final String name;

    /**
     * The database this transaction is associated with.
     */
    final c_2 database;

    /**
     * The body of this transaction.
     */
    final TransactionBody body;

    /**
     * The optional success callback
     */
    final SuccessCallback successCallback;

    /**
     * The optional error callback
     */
    final ErrorCallback errorCallback;

    /**
     * If true, the {@link TransactionBody} is handed to the database to run as a transaction;
     * otherwise it runs directly on the database wrapper.
     */
    final boolean useTransaction;

    final boolean runOnCallingThread;

    /**
     * Settings are copied when built, so later builder changes do not affect this transaction.
     */
    Transaction(TransactionBuilder builder) {
        database = builder.database;
        errorCallback = builder.errorCallback;
        successCallback = builder.successCallback;
        body = builder.body;
        name = builder.name;
        useTransaction = builder.useTransaction;
        runOnCallingThread = builder.runOnCallingThread;
    }

    static Handler getMainHandler() {
        // Created on first use and bound to the main looper, so posted callbacks always run on the
        // UI thread.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * Runs synchronously on the calling thread. The scheduler thread calls this for queued
     * transactions.
     */
    public void execute() {
        try {
            if (useTransaction) {
                database.f(body);
            }
            else {
                body.execute(database.u());
            }

            // Success is reported only after the body returns without throwing.
            if (successCallback != null) {
                if (runOnCallingThread) {
                    successCallback.onSuccess(this);
                }
                else {
                    // The posted callback runs on the main thread after execute has returned.
                    getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            successCallback.onSuccess(Transaction.this);
                        }
                    });
                }
            }
        } catch (final Throwable throwable) {
            // Catching Throwable also catches a success callback that throws on the calling
            // thread, so onError can follow onSuccess. The error is logged in every case.
            f_2.f(throwable);
            if (errorCallback != null) {
                if (runOnCallingThread) {
                    errorCallback.onError(this, throwable);
                } else {
                    getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            errorCallback.onError(Transaction.this, throwable);
                        }
                    });
                }
            }
            else {
                // With no error callback the failure propagates. On the scheduler thread this ends
                // its run loop.
                throw new RuntimeException("An exception occurred while executing a transaction", throwable);
            }
        }
    }

    public void unregister() {
        database.t().b(this);
    }

    public void register() {
        database.t().a(this);
    }

    /**
     * Description: Builds a {@link Transaction}.
     */
    public static final class TransactionBuilder {

        /**
         * The body of this transaction.
         */
        final TransactionBody body;

        /**
         * The database this transaction runs on
         */
        final c_2 database;

        /**
         * The optional error callback
         */
        ErrorCallback errorCallback;

        /**
         * The optional success callback
         */
        SuccessCallback successCallback;

        /**
         * The name of this transaction.
         */
        String name;

        /**
         * If true, the body is handed to the database to run as a transaction. Defaults to true.
         */
        boolean useTransaction = true;

        /**
         * Defaults to false, so success and error callbacks are posted to the main thread.
         */
        private boolean runOnCallingThread;

        /**
         * Begins a builder with the specified body and database.
         */
        public TransactionBuilder(TransactionBody body, c_2 database) {
            this.body = body;
            // execute always dereferences the database, so it must not be null.
            this.database = database;
        }

        /**
         * Builds the {@link Transaction}.
         */
        public Transaction build() {
            return new Transaction(this);
        }

        /**
         * set an error callback
         *
         * @param errorCallback the callback to use
         * @return this builder
         */
        public TransactionBuilder setErrorCallback(ErrorCallback errorCallback) {
            this.errorCallback = errorCallback;
            return this;
        }

        /**
         * set a success callback
         *
         * @param successCallback the callback to use
         * @return this builder
         */
        public TransactionBuilder setSuccessCallback(SuccessCallback successCallback) {
            this.successCallback = successCallback;
            return this;
        }
    }
}
