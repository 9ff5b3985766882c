/*
 * Turns a dropdown or checkbox edit into an update row: the base class copies the field into a new
 * row, and applyValue replaces that row's selection with the ids of the options marked selected.
 * Unselected options are dropped, so a list with nothing selected stores an empty selection.
 */
package app.fieldupdates;

import app.analytics.EventListener;
import app.data.updates.CustomFieldsUpdatesDao;
import app.work.repository.JobDetailsRepository;
import com.briratro.work.data.record.updates.CustomFieldsUpdatesRecord;
import customfield.CustomFieldOption2;
import sync.Context2;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits of a dropdown or checkbox custom field: the ids of the selected options are the field's
 * new selection.
 */
public class ChoiceFieldUpdater extends CustomFieldEdits<List<CustomFieldOption2>> {

    public ChoiceFieldUpdater(wc.a_2<JobDetailsRepository> repositoryProvider,
                              wc.a_2<CustomFieldsUpdatesDao> updatesProvider,
                              wc.a_2<Context2> jobManagerProvider,
                              EventListener analytics) {
        super(repositoryProvider, updatesProvider, jobManagerProvider, analytics);
    }

    @Override
    protected void applyValue(CustomFieldsUpdatesRecord update, List<CustomFieldOption2> options) {
        List<Long> selectedIds = new ArrayList<>();
        // Ids keep the options' order, so options [id 4 selected, id 7 not, id 9 selected] store
        // [4, 9].
        for (CustomFieldOption2 option : options) {
            if (option.selected) {
                selectedIds.add(option.id);
            }
        }
        update.setSelectedOptionsIdsList(selectedIds);
    }
}
