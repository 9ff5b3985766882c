/*
 * Custom layout that acts as the presenter's StatusListView. It shows up to three status buttons
 * and a dialog for choosing any status. User choices go to the injected StatusButtonsPresenter,
 * and the presenter drives the buttons and dialogs back through the view callbacks. A
 * WorkLocationTracker feeds lastLocation while the bar is attached and is released on detach.
 * selectedDate is set by setTimeRange, kept across saved state and handed to the presenter by
 * submitSelection. registerPresenter attaches this view to the presenter, and setJob stores the
 * job and asks the presenter to load statuses.
 */
package com.briratro.work.ui.details.status;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.briratro.mobile.work.R;
import com.briratro.work.ThorApplication;
import com.briratro.work.data.model.Status;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.ui.sfquestions.SFQuestionsActivity;
import com.google.android.gms.maps.model.LatLng;

import app.di4.StatusInjector;
import app.invoice.edit.StatusButtonsPresenter;
import app.jobstatus.Job;
import app.platform.UiUtils;
import app.util2.LocationCallback;
import app.util2.Logger2;
import app.util2.WorkLocationTracker;

import work.statuslist.StatusListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatusButtonsBar extends RelativeLayout implements StatusListView, LocationCallback {

    /**
     * Bundle key for selectedDate in the saved state.
     */
    private static final String SELECTED_DATE_KEY = "selected_date";

    /**
     * Filled by the injector in the constructor or through StatusButtonsBarInjector.
     */
    StatusButtonsPresenter presenter;

    /**
     * buttons, titles and icons are parallel lists indexed by slot: 0 pause, 1 start, 2 end, as
     * used by showPause, showStart and showEnd. Each needs at least three entries.
     */
    List<View> buttons;

    List<AppCompatTextView> titles;

    List<AppCompatImageView> icons;

    private WorkInfo job;
    private WorkLocationTracker locationTracker;
    private StatusIconFactory iconFactory;

    private Location lastLocation;

    /**
     * Date from setTimeRange that submitSelection passes to recordStatus; it may be null.
     */
    private Date selectedDate;

    public StatusButtonsBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconFactory = new StatusIconFactory(context);
        // In the layout preview both injection and tracker creation are skipped, which leaves
        // presenter and locationTracker null. The attach and detach hooks check the same flag.
        if (!isInEditMode()) {
            StatusInjector.StatusInjectorFactory.fromAppComponent(ThorApplication.getInstance().getAppComponent())
                    .injectStatus(this);
            locationTracker = new WorkLocationTracker(context, this);
        }
    }

    private void addCancelButton(List<Map<String, Integer>> items) {
        items.add(
                createButtonItem(
                        R.string.status_buttons_bar_job_cancel, R.drawable.status_job_cancel,
                        Job.JobStatus.JobCancelled.ordinal(), null)
        );
    }

    /**
     * Custom rows carry no name or icon resource. The status id goes under key_is_custom so the
     * adapter can look up the title.
     */
    private void addCustomStatusButtons(List<Status> customStatuses, List<Map<String, Integer>> items) {
        for (Status customStatus : customStatuses) {
            items.add(createButtonItem(null, null, Job.JobStatus.JobCustom.ordinal(), customStatus.getId()));
        }
    }

    private void addInProgressButton(Job job, List<Map<String, Integer>> items) {
        // The in-progress row is offered only when shouldShowStatus allows it for this job, while
        // the cancel row is always added.
        if (iconFactory.shouldShowStatus(job)) {
            items.add(
                    createButtonItem(
                            R.string.status_buttons_bar_job_in_progress, R.drawable.status_job_inprogress,
                            Job.JobStatus.JobInProgress.ordinal(), null)
            );
        }
    }

    /**
     * key_name and key_icon hold resource ids (null for custom rows), key_event holds a
     * Job.JobStatus ordinal, and key_is_custom holds a custom status id or null for built-in rows.
     */
    private Map<String, Integer> createButtonItem(Integer nameResId, Integer iconResId, Integer statusCode, Integer isCustom) {
        Map<String, Integer> item = new HashMap<>();
        item.put("key_name", nameResId);
        item.put("key_icon", iconResId);
        item.put("key_event", statusCode);
        item.put("key_is_custom", isCustom);
        return item;
    }

    private void onStatusItemSelected(List<Map<String, Integer>> items, DialogInterface dialog, int which) {
        // The ordinal is mapped back through values(), so every key_event must be a valid ordinal.
        // With the in-progress row shown, which = 1 is the cancel row, giving JobCancelled with a
        // null id.
        presenter
                .onStatusSelected(Job.JobStatus.values()[items.get(which).get("key_event")], items.get(which).get("key_is_custom"));
        dialog.dismiss();
    }

    private class StatusButtonAdapter extends ArrayAdapter<Map<String, Integer>> {

        private Context context;
        private int layoutResourceId;
        private List<Map<String, Integer>> items;
        private Map<Integer, String> customStatusesById;

        StatusButtonAdapter(Context context, int layoutResourceId, List<Map<String, Integer>> items, Map<Integer, String> customStatusesById) {
            super(context, layoutResourceId, items);
            this.context = context;
            this.layoutResourceId = layoutResourceId;
            this.items = items;
            this.customStatusesById = customStatusesById;
        }

        @Override
        public View getView(int position, View rowView, ViewGroup parent) {
            final Map<String, Integer> item = items.get(position);
            // A recycled row is reused; a new row is inflated only when none is given.
            if (rowView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                rowView = inflater.inflate(layoutResourceId, parent, false);
            }
            TextView titleOverlay = (TextView) rowView.findViewById(R.id.title);
            ImageView iconOverlay = (ImageView) rowView.findViewById(R.id.icon);
            // A null id marks a built-in row. Otherwise the title comes from the id map, and the
            // icon is a letter drawn from that title.
            if (item.get("key_is_custom") == null) {
                titleOverlay.setText(item.get("key_name"));
                iconOverlay.setImageResource(item.get("key_icon"));
            } else {
                String customStatusTitle = customStatusesById.get(item.get("key_is_custom"));
                titleOverlay.setText(customStatusTitle);
                iconOverlay.setImageDrawable(iconFactory.createDetailsIcon(customStatusTitle));
            }
            return rowView;
        }
    }

    @Override
    public void setTimeRange(boolean isStart, Date startDate) {
        // Stores the date before opening SFQuestionsActivity. The cast needs this view's context
        // to be an Activity.
        selectedDate = startDate;
        SFQuestionsActivity.Companion.start((Activity) getContext(), job, isStart);
    }

    @Override
    public void showDate(Date startDate) {
        new AlertDialog.Builder(getContext(), R.style.ThorDialog)
                .setTitle(R.string.com_info)
                .setMessage(getContext().getString(R.string.details_status_date_cant_be_before, UiUtils.formatTimeOrDate(startDate)))
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    @Override
    public void showStatuses(Job job, List<Status> customStatuses) {
        // customStatusesById is the id-to-name lookup that the adapter uses to label custom rows.
        Map<Integer, String> customStatusesById = s0.g_2.k0(customStatuses)
                .v(s0.b_2.d(Status::getId, Status::getName));
        // Row order is the optional in-progress row, then cancel, then one row per custom status
        // in list order.
        List<Map<String, Integer>> items = new ArrayList<>();
        addInProgressButton(job, items);
        addCancelButton(items);
        addCustomStatusButtons(customStatuses, items);
        ArrayAdapter<Map<String, Integer>> adapter = new StatusButtonAdapter(
                getContext(), R.layout.details_status_buttons_bar_dialog_item, items, customStatusesById
        );
        // The first row is preselected, and tapping any row reports it and dismisses the dialog.
        new AlertDialog.Builder(getContext(), R.style.ThorDialog)
                .setSingleChoiceItems(adapter, 0, (dialog, which) -> onStatusItemSelected(items, dialog, which))
                .show();
    }

    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
    }

    @Override
    public LatLng getLastKnownLocation() {
        // Null until a location arrives through either callback.
        if (lastLocation == null) {
            return null;
        } else {
            return new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        }
    }

    @Override
    public void showJob(String jobName, int reason, Date startDate, Date minimum) {
        // Opens the date screen with the status icon, name, last update and lower bound. The
        // request code 9876 equals the result code DetailsStatusTimeActivity returns.
        DetailsStatusDateActivity_.DetailsStatusDateActivityBuilder builder = DetailsStatusDateActivity_.
                createDateIntentBuilder(getContext())
                .withIconResource(reason)
                .withStatusName(jobName)
                .withLastUpdateDate(startDate)
                .withNotBeforeDate(minimum);

        builder.startForResult(9876);
    }

    @Override
    public void showStart(Job.JobStatus status, int iconId, int titleId) {
        setupButton(1, status, titleId, iconId);
    }

    @Override
    public void clearList() {
        // clearList hides only the start slot and showLoading hides only the end slot.
        hideButton(1);
    }

    @Override
    public void showLoading() {
        hideButton(2);
    }

    @Override
    public void showEnd(Job.JobStatus status, int iconId, int titleId) {
        setupButton(2, status, titleId, iconId);
    }

    @Override
    public void showPause(Job.JobStatus status, int iconId, int titleId) {
        setupButton(0, status, titleId, iconId);
    }

    @Override
    public void hideProgress() {
        // Hides every slot and then the bar itself.
        hideButton(0);
        hideButton(1);
        hideButton(2);
        setVisibility(GONE);
    }

    private void hideButton(int index) {
        // index must be 0 to 2.
        buttons.get(index).setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        Logger2.debug("DetailsStatusButtonsBar", "onAttachedToWindow");
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // The tracker stays connected only while the bar is in a window.
            locationTracker.connect();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        Logger2.debug("DetailsStatusButtonsBar", "onDetachedFromWindow");
        if (!isInEditMode()) {
            // Disconnect, release and presenter reset all run before super. A re-attached bar
            // would call connect on the same released tracker.
            locationTracker.disconnect();
            locationTracker.release();
            presenter.reset();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle from onSaveInstanceState holds the date. The parent's own state is
        // unwrapped from "superState", because super expects its original Parcelable.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            selectedDate = (Date) bundle.getSerializable(SELECTED_DATE_KEY);
            state = bundle.getParcelable("superState");
        }
        super.onRestoreInstanceState(state);
    }

    @Override protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();

        // A null date is not stored, so on restore getSerializable returns null and selectedDate
        // is null.
        if (selectedDate != null) {
            bundle.putSerializable(SELECTED_DATE_KEY, selectedDate);
        }

        bundle.putParcelable("superState", super.onSaveInstanceState());

        return bundle;
    }

    private void onButtonClicked(Job.JobStatus status, View v) {
        // Buttons always report a null custom id.
        presenter.onStatusSelected(status, null);
    }

    private void setupButton(int index, Job.JobStatus status, int titleId, int iconId) {
        View button = buttons.get(index);
        button.setVisibility(VISIBLE);
        AppCompatTextView title = titles.get(index);
        AppCompatImageView icon = icons.get(index);
        icon.setImageResource(iconId);
        title.setText(titleId);
        // The listener captures status, so a press reports the status set most recently for that
        // slot.
        button.setOnClickListener(v -> onButtonClicked(status, v));
    }

    public void setJob(WorkInfo job) {
        this.job = job;
        presenter.loadStatuses(job);
    }

    void registerPresenter() {
        if (!isInEditMode()) {
            presenter.setView(this);
        }
    }

    public void submitSelection(boolean isStart) {
        // selectedDate is null if setTimeRange never ran and nothing was restored.
        presenter.recordStatus(isStart, selectedDate);
    }

    @Override
    public void onLastLocationReceived(Location location) {
        // A null result is ignored so an earlier fix survives, whereas onLocationChanged stores
        // whatever it gets.
        if (location != null) {
            lastLocation = location;
        }
    }

}
