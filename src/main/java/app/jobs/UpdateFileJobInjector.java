/*
 * Static setters that fill an UpdateFileJob's event bus, FileUpdateInfoMapper, photo update store
 * and file API fields, each assigned directly with no checks.
 */
package app.jobs;

import app.data.updates.JobDetailsPhotoUpdatesDao;
import app.events.EventBus;
import app.sync.FileUpdateInfoMapper;
import work.api.JobService;

public final class UpdateFileJobInjector {

    public static void setEventBus(UpdateFileJob target, EventBus arg) { target.eventBus = arg; }

    /**
     * The mapper is what loadPhotoSync uses to build each row's FileUpdateInfo.
     */
    public static void setFactory(UpdateFileJob target, FileUpdateInfoMapper arg) { target.photoSyncFactory = arg; }

    public static void setStore(UpdateFileJob target, JobDetailsPhotoUpdatesDao arg) { target.photoUpdatesStore = arg; }

    public static void setApi(UpdateFileJob target, JobService arg) { target.photoApi = arg; }
}
