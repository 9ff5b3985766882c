/*
 * Loads and saves date-time values of a custom field through a picker view. loadDateTime reads the
 * field, folds in this field's pending update records with UpdatesMerger, parses the merged value
 * and hands its parts to the view, falling back to the current time when parsing gives null.
 * saveDateTime stores a new update record, logs an analytics event and queues a job. Both methods
 * reset currentRecord, which trackUpdateEvent reads, and loadDateTime needs attachView to have run
 * first.
 */
package app.invoice.edit;

import app.analytics.EventListener;
import presenters.PickerPresenter;
import app.data.merge.UpdatesMerger;
import app.data.updates.CustomFieldsUpdatesDao;
import app.jobs.UpdateCustomFieldJob;
import app.model.converters.ISO8601WithoutTimezoneConverter;
import app.util2.AnalyticsEventBuilder;
import app.work.repository.JobDetailsRepository;
import com.briratro.mobile.work.R;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.details.WorkOwnerType;
import com.briratro.work.data.record.details.CustomFieldRecord;
import com.briratro.work.data.record.updates.CustomFieldsUpdatesRecord;
import sync.Context2;
import ui.customfield.PickerCallback;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomFieldUpdateHandler implements PickerPresenter
{

	/**
	 * Each dependency is reached through get() on its provider at every use.
	 */
	private wc.a_2<JobDetailsRepository> fieldServiceProvider;
	private wc.a_2<CustomFieldsUpdatesDao> updatesProvider;
	private wc.a_2<Context2> eventBusProvider;
	private PickerCallback view;
	private CustomFieldRecord currentRecord;
	private EventListener analytics;

	public CustomFieldUpdateHandler(wc.a_2<JobDetailsRepository> fieldServiceProvider,
									wc.a_2<CustomFieldsUpdatesDao> updatesProvider,
									wc.a_2<Context2> eventBusProvider,
									EventListener analytics)
	{

		this.fieldServiceProvider = fieldServiceProvider;
		this.updatesProvider = updatesProvider;
		this.eventBusProvider = eventBusProvider;
		this.analytics = analytics;
	}

	/**
	 * Reads currentRecord, so it must run after that field is set for the field being saved; the
	 * field name is the only tag sent.
	 */
	private void trackUpdateEvent(WorkInfo work)
	{
		Map<Integer, String> customFieldTags = new HashMap<>();
		customFieldTags.put(R.string.analytics_custom_field_name_tag, currentRecord.getName());
		analytics.onEvent(new AnalyticsEventBuilder().forWork(work), R.string.analytics_custom_field_path,
				R.string.analytics_update_custom_field_event, customFieldTags);
	}

	@Override
	public void loadDateTime(WorkOwnerType ownerType, String workId, Long customFieldId)
	{
		currentRecord = fieldServiceProvider.get().getCustomField(ownerType, customFieldId, workId);

		List<CustomFieldsUpdatesRecord> customFieldUpdates = s0.g_2.k0(
				updatesProvider.get().getAllForJob(currentRecord.getSource(), currentRecord.getJobDetails_pk()))
				.W(update -> matchesCustomField(customFieldId, update))
				.v(s0.b_2.c());

		// The merge gets a one-item list and the first result is read, so the merged list must not
		// come back empty.
		List<CustomFieldRecord> mergedRecords = UpdatesMerger.merge(Collections.singletonList(currentRecord), customFieldUpdates);
		CustomFieldRecord mergedField = mergedRecords.get(0);
		Date date = ISO8601WithoutTimezoneConverter.instance.getFromString(mergedField.getInputtedValue());

		// Calendar.getInstance starts at the current time, which is what the view gets when no
		// date was parsed.
		Calendar cal = Calendar.getInstance();
		if (date != null)
		{
			cal.setTime(date);
		}

		// Calendar.MONTH is zero-based and HOUR_OF_DAY runs 0 to 23, so the view gets 0 for the
		// first month.
		view.onDateTimeSelected(cal.get(Calendar.YEAR),
				cal.get(Calendar.MONTH),
				cal.get(Calendar.DAY_OF_MONTH),
				cal.get(Calendar.HOUR_OF_DAY),
				cal.get(Calendar.MINUTE));
	}

	@Override
	public void saveDateTime(WorkOwnerType ownerType, WorkInfo work, Long customFieldId, String value)
	{
		currentRecord = fieldServiceProvider.get().getCustomField(ownerType, customFieldId, work.getWorkPk());
		CustomFieldsUpdatesRecord updateRecord = new CustomFieldsUpdatesRecord();
		updateRecord.setCustomFieldId(currentRecord.getId());
		updateRecord.setSource(currentRecord.getSource());
		updateRecord.setJobDetails_pk(currentRecord.getJobDetails_pk());
		updateRecord.setInputtedValue(value);
		updatesProvider.get().insert(updateRecord);

		trackUpdateEvent(work);

		// Queued after the insert and the analytics event, carrying the work key and the row id of
		// the record just inserted.
		eventBusProvider.get().addJob(new UpdateCustomFieldJob(work.getWorkPk(), updateRecord.getRowId()));
	}

	private static boolean matchesCustomField(final Long customFieldId, CustomFieldsUpdatesRecord update)
	{
		// Compares numeric values, so distinct Long objects holding the same number match; a null
		// customFieldId throws NullPointerException on unboxing.
		return update.getCustomFieldId() == customFieldId.longValue();
	}

	@Override
	public void attachView(PickerCallback callback)
	{
		this.view = callback;
	}
}
