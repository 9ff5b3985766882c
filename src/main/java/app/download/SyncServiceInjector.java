/*
 * Static setter that assigns the FetchListController a SyncService fetches with.
 */
package app.download;

import app.download2.FetchListController;

public final class SyncServiceInjector {
  public static void setSyncer(SyncService instance, FetchListController syncer) {
    instance.syncer =  syncer;
  }
}
