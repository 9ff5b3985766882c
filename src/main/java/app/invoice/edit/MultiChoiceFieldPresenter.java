/*
 * Drives a checkbox picker for one custom field where any number of options may be selected. bind
 * stores the view and requests the field record, and recordListener builds option items marked
 * from the record's selected options and shows them titled with the field name. Clicks flip one
 * option in the shared options list, and save passes that list to the loader and dismisses the
 * view.
 */
package app.invoice.edit;

import app.callback3.CustomFieldRecordCallback;
import app.callback3.JobDetailsLoadCallback;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.details.WorkOwnerType;
import com.briratro.work.data.record.details.CustomFieldOptionRecord;
import com.briratro.work.data.record.details.CustomFieldRecord;
import com.briratro.work.data.record.details.SelectedCustomFieldOptionRecord;
import checkboxlist.CheckboxListView;
import customfield.CustomFieldOption2;

import java.util.ArrayList;
import java.util.List;

public class MultiChoiceFieldPresenter extends BasePresenter
{

	private final JobDetailsLoadCallback<List<CustomFieldOption2>> dataProvider;
	List<CustomFieldOption2> options;
	CheckboxListView view;

	final CustomFieldRecordCallback recordListener = new CustomFieldRecordCallback() {

		@Override
		public void onCustomFieldRecord(CustomFieldRecord record)
		{
			// A null record or a missing options list leaves the view unchanged and options as
			// before, null until a usable record arrives.
			if (record != null && record.getOptions() != null)
			{
				List<Long> selectedIds = selectedOptionIds(record);
				options = buildOptions(record, selectedIds);
				view.setItems(options);

				view.setTitle(record.getName());
			}
		}

	};

	public MultiChoiceFieldPresenter(JobDetailsLoadCallback<List<CustomFieldOption2>> dataProvider)
	{
		this.dataProvider = dataProvider;
	}

	private List<CustomFieldOption2> buildOptions(CustomFieldRecord record, List<Long> selectedIds)
	{
		List<CustomFieldOption2> optionViewItems = new ArrayList<>();
		for (CustomFieldOptionRecord optionRecord : record.getOptions())
		{
			boolean isSelected = selectedIds.contains(optionRecord.getId());
			optionViewItems.add(
					new CustomFieldOption2(optionRecord.getName(), isSelected, optionRecord.getId()));
		}
		return optionViewItems;
	}

	private List<Long> selectedOptionIds(CustomFieldRecord customFieldRecord)
	{
		return s0.g_2.k0(customFieldRecord.getSelectedOptions())
				.g0(SelectedCustomFieldOptionRecord::getCustomFieldOption)
				.g0(CustomFieldOptionRecord::getId)
				.v(s0.b_2.c());
	}

	private void toggleOption(int position)
	{
		// Only the clicked option changes and the others keep their state; a null options list or
		// an out-of-range position throws.
		options.get(position).selected = !options.get(position).selected;
	}

	public void save()
	{
		dataProvider.onLoaded(options);
		dataProvider.onComplete();
		view.dismiss();
	}

	public void onItemClicked(int position)
	{
		toggleOption(position);
		onStart();
	}

	public void bind(CheckboxListView view, WorkOwnerType type, WorkInfo work, Long customFieldId)
	{
		attachView(view);
		// Set before the load request because recordListener writes to this view.
		this.view = view;
		dataProvider.onError(work);
		dataProvider.loadJobDetails(type, customFieldId, recordListener);
	}

	public void close()
	{
		view.dismiss();
	}
}
