/*
 * Holds three construction methods, and each builds a new object on every call with no caching.
 */
package app.di5;

import android.content.Context;

import com.raizlabs.android.dbflow.config.FlowManager;

import app.data.repository.PaymentTypeRepository;
import app.data.repository.Service2Impl;
import app.jobsync.SyncTrigger;
import app.work.repository.PaymentTypeProvider;
import app.work.repository.Service2;
import database.Database;
import sync.Context2;

public class DataModule {

    Service2 provideStore() {
        // Wraps whatever FlowManager.d returns for Database.class in a Service2Impl.
        return new Service2Impl(FlowManager.d(Database.class));
    }

    PaymentTypeProvider provideStorage(Context context) {
        // PaymentTypeRepository takes the Android Context, while provideCache below needs a
        // Context2.
        return new PaymentTypeRepository(context);
    }

    SyncTrigger provideCache(Context2 context) {
        return new SyncTrigger(context);
    }

}
