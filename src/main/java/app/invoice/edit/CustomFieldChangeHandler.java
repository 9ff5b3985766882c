/*
 * Saves a note for a work item: the new value is written and the work synced only when it differs
 * from the old one, and the view is told the new value either way.
 */
package app.invoice.edit;

import app.fieldupdates.FieldUpdater;
import com.briratro.work.data.model.WorkInfo;

public class CustomFieldChangeHandler extends ContentPresenter
{
	private FieldUpdater updater;

	public CustomFieldChangeHandler(FieldUpdater updater)
	{
		this.updater = updater;
	}

	@Override
	public void saveNote(WorkInfo work, String oldValue, String newValue)
	{
		if (isDifferent(oldValue, newValue))
		{
			updater.updateValue(work.getWorkPk(), newValue);
			updater.sync(work);
		}

		view2.showNoteSaved(newValue);
	}
}
