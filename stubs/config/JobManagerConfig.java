// Stand-in: alias of com.birbit.android.jobqueue.config.Configuration (android-priority-jobqueue 2.0.1), Builder wrapping Configuration.Builder.
package config;

import android.content.Context;

import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.scheduling.Scheduler;

import java.util.function.Consumer;

import jobqueue.SyncJob;
import persistence.ApplicationDatabase;

public final class JobManagerConfig {

    private JobManagerConfig() {
    }

    public static final class Builder {

        private final Configuration.Builder builder;

        public Builder(Context context) {
            builder = new Configuration.Builder(context);
        }

        /** consumerKeepAlive, in seconds */
        public Builder setTimeout(int seconds) {
            builder.consumerKeepAlive(seconds);
            return this;
        }

        /** maxConsumerCount */
        public Builder setThreads(int count) {
            builder.maxConsumerCount(count);
            return this;
        }

        /** consumerThreadPriority */
        public Builder setPriority(int priority) {
            builder.consumerThreadPriority(priority);
            return this;
        }

        /** loadFactor */
        public Builder setRetries(int loadFactor) {
            builder.loadFactor(loadFactor);
            return this;
        }

        /** resetDelaysOnRestart */
        public Builder withWakeLock() {
            builder.resetDelaysOnRestart();
            return this;
        }

        /** injector: the callback receives each job before it runs. */
        public Builder setCallback(final Consumer<SyncJob> callback) {
            // Jobs that are not SyncJob instances still reach the library's injector hook but
            // never reach the callback.
            builder.injector(job -> {
                if (job instanceof SyncJob) {
                    callback.accept((SyncJob) job);
                }
            });
            return this;
        }

        /** scheduler */
        public Builder setService(Scheduler scheduler, boolean batch) {
            builder.scheduler(scheduler, batch);
            return this;
        }

        /** networkUtil */
        public Builder setDatabase(ApplicationDatabase networkUtil) {
            builder.networkUtil(networkUtil);
            return this;
        }

        public Configuration build() {
            return builder.build();
        }
    }
}
