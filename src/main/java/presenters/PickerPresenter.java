package presenters;

import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.details.WorkOwnerType;

import ui.customfield.PickerCallback;

/**
 * Date and time custom fields: presets the picker with the field's stored value and saves the
 * picked value.
 */
public interface PickerPresenter {

    void attachView(PickerCallback callback);

    void loadDateTime(WorkOwnerType ownerType, String workId, Long customFieldId);

    void saveDateTime(WorkOwnerType ownerType, WorkInfo work, Long customFieldId, String value);
}
