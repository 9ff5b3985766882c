/*
 * Drives a single-choice picker for one custom field. bind attaches the view and asks the loader
 * for the field record, and recordListener turns that record into option items, marked from its
 * selected options, and shows them titled with the field name. Clicks rewrite the shared options
 * list as a single choice, and save hands that list back to the loader and clears the view. The
 * view and options fields are shared by the callback, the click path and the save path, so bind
 * must run before any click or save.
 */
package app.invoice.edit;

import app.callback3.CustomFieldRecordCallback;
import app.callback3.JobDetailsLoadCallback;
import choice.ChoiceFieldContract;
import app.ui.OptionListView;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.details.WorkOwnerType;
import com.briratro.work.data.record.details.CustomFieldOptionRecord;
import com.briratro.work.data.record.details.CustomFieldRecord;
import com.briratro.work.data.record.details.SelectedCustomFieldOptionRecord;
import customfield.CustomFieldOption2;

import java.util.ArrayList;
import java.util.List;

public class ChoiceFieldPresenter extends BasePresenter implements ChoiceFieldContract
{

	private final JobDetailsLoadCallback<List<CustomFieldOption2>> dataLoader;
	List<CustomFieldOption2> options;
	OptionListView view;
	/**
	 * A null record, or one without options, is ignored: the view keeps what it shows and options
	 * keeps its previous value, which is null until a usable record arrives.
	 */
	final CustomFieldRecordCallback recordListener = new CustomFieldRecordCallback()
	{
		@Override
		public void onCustomFieldRecord(CustomFieldRecord record)
		{
			if (record != null && record.getOptions() != null)
			{
				final List<Long> selectedIds = selectedOptionIds(record);
				options = buildOptions(record, selectedIds);
				view.setItems(options);
				view.setTitle(record.getName());
			}
		}
	};

	public ChoiceFieldPresenter(JobDetailsLoadCallback<List<CustomFieldOption2>> dataLoader)
	{
		this.dataLoader = dataLoader;
	}

	/**
	 * Builds one item per option record, in the record's order, marked selected when its id is in
	 * selectedIds; for option ids 1, 2 and 3 with selectedIds [2], only the second item is
	 * selected.
	 */
	private List<CustomFieldOption2> buildOptions(CustomFieldRecord record, final List<Long> selectedIds)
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

	private List<Long> selectedOptionIds(CustomFieldRecord record)
	{
		return s0.g_2.k0(record.getSelectedOptions())
				.g0(SelectedCustomFieldOptionRecord::getCustomFieldOption)
				.g0(CustomFieldOptionRecord::getId)
				.v(s0.b_2.c());
	}

	private static void uncheck(CustomFieldOption2 option)
	{
		option.selected = false;
	}

	// single choice: clear every option, then flip the clicked one
	private void toggleOption(int position)
	{
		// Read before any option is cleared, so clicking the option that is already selected
		// leaves nothing selected, while clicking another one selects only that one.
		boolean isChecked = options.get(position).selected;
		s0.g_2.k0(options)
				.f0(option -> uncheck(option));
		options.get(position).selected = !isChecked;
		view.setItems(options);
	}

	@Override
	public void save()
	{
		// onLoaded gets the same list the clicks changed, then onComplete runs, and the view is
		// cleared last.
		dataLoader.onLoaded(options);
		dataLoader.onComplete();
		view.clearItems();
	}

	@Override
	public void bind(OptionListView view, WorkOwnerType ownerType, WorkInfo work, Long customFieldId)
	{
		attachView(view);
		// Stored before loadJobDetails so recordListener can reach the view even if the loader
		// answers at once.
		this.view = view;
		dataLoader.onError(work);
		dataLoader.loadJobDetails(ownerType, customFieldId, recordListener);
	}

	@Override
	public void onItemClicked(int position)
	{
		toggleOption(position);
		onStart();
	}

	@Override
	public void close()
	{
		view.clearItems();
	}
}
