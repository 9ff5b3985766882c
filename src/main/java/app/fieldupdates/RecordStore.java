/*
 * Turns a free-text or number field edit into an update row: the base class copies the field into
 * a new row, and applyValue sets the typed text as its inputted value as given, with no parsing or
 * range check here.
 */
package app.fieldupdates;

import app.analytics.EventListener;
import app.data.updates.CustomFieldsUpdatesDao;
import app.work.repository.JobDetailsRepository;
import com.briratro.work.data.record.updates.CustomFieldsUpdatesRecord;
import sync.Context2;

/**
 * Edits of a free-text or number custom field: the typed text is the field's new value.
 */
public class RecordStore extends CustomFieldEdits<String> {

    public RecordStore(wc.a_2<JobDetailsRepository> repositoryProvider,
                       wc.a_2<CustomFieldsUpdatesDao> updatesProvider,
                       wc.a_2<Context2> jobManagerProvider,
                       EventListener analytics) {
        super(repositoryProvider, updatesProvider, jobManagerProvider, analytics);
    }

    @Override
    protected void applyValue(CustomFieldsUpdatesRecord update, String value) {
        update.setInputtedValue(value);
    }
}
