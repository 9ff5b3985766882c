package app.jobs;

import app.data.updates.CustomFieldsUpdatesDao;
import app.events.EventBus;
import app.work.repository.JobDetailsRepository;
import work.api.JobService;

public final class UpdateCustomFieldJobInjector {

    /**
     * Assigns UpdateCustomFieldJob's transient dependencies. setStore sets the custom field
     * updates store, and setApi sets customFieldApi.
     */
    public static void setStore(UpdateCustomFieldJob target, CustomFieldsUpdatesDao arg) {
        target.customFieldUpdatesStore = arg;
    }

    public static void setEventBus(UpdateCustomFieldJob target, EventBus arg) {
        target.eventBus = arg;
    }

    public static void setJobDetailsStore(UpdateCustomFieldJob target, JobDetailsRepository arg) {
        target.jobDetailsStore = arg;
    }

    public static void setApi(UpdateCustomFieldJob target, JobService arg) {
        target.customFieldApi = arg;
    }
}
