/*
 * Edits a custom field's text value: bind stores the view and requests the field record,
 * recordListener pushes the record's inputted value and name to the view, and saveText hands the
 * entered text to the loader, completes it and dismisses the view.
 */
package app.invoice.edit;

import app.callback3.CustomFieldRecordCallback;
import app.callback3.JobDetailsLoadCallback;
import app.ui2.ToolbarView;
import app.util2.StringUtils;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.details.WorkOwnerType;
import com.briratro.work.data.record.details.CustomFieldRecord;

public class TextFieldPresenter extends BasePresenter
{

	private final JobDetailsLoadCallback<String> dataLoader;
	ToolbarView view;
	final CustomFieldRecordCallback recordListener = new CustomFieldRecordCallback()
	{
		@Override
		public void onCustomFieldRecord(CustomFieldRecord record)
		{
			if (record != null)
			{
				String value = StringUtils.nullToEmpty(record.getInputtedValue());
				view.showError(value);
				view.setTitle(StringUtils.nullToEmpty(record.getName()));
			}
		}
	};

	public TextFieldPresenter(JobDetailsLoadCallback<String> dataLoader)
	{
		this.dataLoader = dataLoader;
	}

	public void bind(ToolbarView view, WorkOwnerType ownerType, WorkInfo work, Long customFieldId)
	{
		attachView(view);
		// Stored before loadJobDetails because recordListener uses it.
		this.view = view;
		dataLoader.onError(work);
		dataLoader.loadJobDetails(ownerType, customFieldId, recordListener);
	}

	public void saveText(String text)
	{
		// The text goes to the loader as given, with no comparison against the stored value.
		dataLoader.onLoaded(text);
		dataLoader.onComplete();
		view.dismiss();
	}

	public void close()
	{
		view.dismiss();
	}

	public void refresh()
	{
		onStart();
	}
}
