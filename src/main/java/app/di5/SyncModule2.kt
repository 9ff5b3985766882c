/*
 * Supplies sync helpers: a JobDataStore over the Context2 job manager and a new
 * FileUpdateInfoMapper per call.
 */
package app.di5

import app.sync.DataStore
import app.sync.store.JobDataStore
import sync.Context2
import app.sync.FileUpdateInfoMapper

class SyncModule2 {
    fun provideSyncJob(jobManager: Context2): DataStore {
        return JobDataStore(jobManager)
    }

    fun provideSyncFactory(): FileUpdateInfoMapper {
        return FileUpdateInfoMapper()
    }
}
