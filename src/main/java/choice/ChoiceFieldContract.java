package choice;

import app.ui.OptionListView;

import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.details.WorkOwnerType;

/**
 * Dropdown custom field editor: lists the field's options, marks the tapped one, and saves or
 * closes.
 */
public interface ChoiceFieldContract {

    void bind(OptionListView view, WorkOwnerType ownerType, WorkInfo work, Long customFieldId);

    void onItemClicked(int position);

    void save();

    void close();
}
