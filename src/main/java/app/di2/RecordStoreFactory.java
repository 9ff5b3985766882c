/*
 * Builds a RecordStore through DataModule.provideRecordStore, which passes the three a_2 wrapped
 * dependencies and the analytics listener to the RecordStore constructor in the order received.
 */
package app.di2;

import app.analytics.EventListener;
import app.data.updates.CustomFieldsUpdatesDao;
import app.fieldupdates.RecordStore;
import app.work.repository.JobDetailsRepository;
import sync.Context2;
import wc.a_2;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class RecordStoreFactory implements b_2<RecordStore> {
  public static RecordStore create(
      DataModule module,
      a_2<JobDetailsRepository> jobDetailsRepository,
      a_2<CustomFieldsUpdatesDao> customFieldUpdatesDao,
      a_2<Context2> syncManager,
      EventListener eventListener
  ) {
    return d_2.e(module.provideRecordStore(jobDetailsRepository, customFieldUpdatesDao, syncManager, eventListener));
  }
}
