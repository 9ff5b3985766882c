/*
 * Gets a FieldUpdater from DataModule.provideFieldUpdater, which builds a FieldSyncer from the
 * completion notes DAO, the sync manager and the analytics listener in that order.
 */
package app.di2;

import app.analytics.EventListener;
import app.data.updates.CompletionNotesUpdatesDao;
import app.fieldupdates.FieldUpdater;
import sync.Context2;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class SyncerFactory implements b_2<FieldUpdater> {
  public static FieldUpdater create(DataModule module,
                                    CompletionNotesUpdatesDao completionNotesUpdatesDao,
                                    Context2 syncManager,
                                    EventListener eventListener
  ) {
    return d_2.e(module.provideFieldUpdater(completionNotesUpdatesDao, syncManager, eventListener));
  }
}
