package storage;

import com.raizlabs.android.dbflow.config.c_2;

/**
 * The job details store under the name the app module builds the sync queue's store by.
 */
public class SyncRecordStore extends JobDetailsStore {

    public SyncRecordStore(c_2 database) {
        super(database);
    }
}
