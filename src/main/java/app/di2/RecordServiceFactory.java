/*
 * Builds a ChoiceFieldUpdater through DataModule.provideChoiceFieldUpdater; the job details
 * repository, custom field DAO and sync manager stay wrapped in a_2 and only the listener is
 * plain.
 */
package app.di2;

import app.analytics.EventListener;
import app.data.updates.CustomFieldsUpdatesDao;
import app.fieldupdates.ChoiceFieldUpdater;
import app.work.repository.JobDetailsRepository;
import sync.Context2;
import wc.a_2;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class RecordServiceFactory implements b_2<ChoiceFieldUpdater> {
  public static ChoiceFieldUpdater create(DataModule module,
                                          a_2<JobDetailsRepository> jobDetailsRepository,
                                          a_2<CustomFieldsUpdatesDao> customFieldUpdatesDao,
                                          a_2<Context2> syncManager,
                                          EventListener eventListener
  ) {
    // The inputs match RecordStoreFactory's in type and order, yet this call yields a
    // ChoiceFieldUpdater rather than a RecordStore.
    return d_2.e(module.provideChoiceFieldUpdater(jobDetailsRepository, customFieldUpdatesDao, syncManager, eventListener));
  }
}
