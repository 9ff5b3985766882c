/*
 * Builds a dashboard card model for a work record, with an icon that matches the record's job
 * status. createItem asks the filter contract for the record's status holder and its label.
 * drawableForStatus picks an icon from the holder's status, and for resumed jobs it looks at the
 * event's status code instead. The card mapper then gets the record, icon, status and the user
 * info read at construction. Fixed states use tinted drawable resources, while custom states get
 * an icon generated from the label at dashboard size.
 */
package app.dashboard.list;

import android.graphics.drawable.Drawable;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.Status;
import com.briratro.work.data.model.UserInfo;
import com.briratro.work.data.record.WorkRecord;
import com.briratro.work.ui.details.status.StatusIconFactory;

import app.work.repository.Repository;

import app.jobdetails2.JobStatusManager;

import app.contracts.WorkFilterContract;

import app.workcard.WorkCardViewModel;
import app.workcard.WorkCardViewModelMapper;

public class DashboardStatusItemMapper implements StatusItemMapper {

    private WorkFilterContract statusProvider;
    private final StatusIconFactory drawables;
    private UserInfo user;
    private WorkCardViewModelMapper itemBuilder;

    public DashboardStatusItemMapper(WorkFilterContract statusProvider, StatusIconFactory drawables, Repository employeeRepo,
                              WorkCardViewModelMapper itemBuilder) {
        this.statusProvider = statusProvider;
        this.drawables = drawables;
        // User info is fetched once here, and the same reference is handed to every card this
        // mapper builds.
        this.user = employeeRepo.getUserInfo();
        this.itemBuilder = itemBuilder;
    }

    /**
     * Completed and finished share one icon, and resumed defers to the event's status code. Only
     * the resumed and custom cases use statusType. Any status value not listed in the switch falls
     * through and returns null.
     */
    private Drawable drawableForStatus(JobStatusManager.StatusHolder statusHolder, String statusType) {
        switch (statusHolder.getStatus()) {
            case JobStarted:
                return startDrawable();
            case JobCompleted:
            case JobFinished:
                return resourceDrawable(R.drawable.status_job_finished_dashboard);
            case JobCancelled:
                return resourceDrawable(R.drawable.status_job_cancel_dashboard);
            case JobInProgress:
                return inProgressDrawable();
            case JobPaused:
                return resourceDrawable(R.drawable.status_job_pause_dashboard);
            case JobResumed:
                return drawableForStatusType(statusType, statusHolder);
            case JobCustom:
                return customDrawable(statusType);
        }
        return null;
    }

    /**
     * Started and InProgress codes reuse those states' icons, and Custom builds one from the
     * label. Any other code, or a null code, falls back to the start icon. A resumed job therefore
     * never shows a pause or finished icon.
     */
    private Drawable drawableForStatusType(String statusType, JobStatusManager.StatusHolder statusHolder) {
        Status.StatusCode statusCode = statusHolder == null ? null : Status.StatusCode.fromCode(statusHolder.getEvent().statusValue);
        if (statusCode != null) {
            if (statusCode == Status.StatusCode.Started) {
                return startDrawable();
            }
            if (statusCode == Status.StatusCode.InProgress) {
                return inProgressDrawable();
            }
            if (statusCode == Status.StatusCode.Custom) {
                return customDrawable(statusType);
            }
        }
        return startDrawable();
    }

    @Override
    public WorkCardViewModel createItem(WorkRecord workRecord) {
        // The holder is fetched once and reused for the label, the icon choice and the status
        // passed to the card, so all three describe the same status.
        JobStatusManager.StatusHolder statusHolder = statusProvider.getStatus(workRecord);
        final Drawable icon = drawableForStatus(statusHolder, statusProvider.getStatusLabel(statusHolder));
        return itemBuilder.mapWithExtras(workRecord, icon, statusHolder.getStatus(), user);
    }

    private Drawable customDrawable(String statusType) {
        // Custom icons are generated from the label text rather than taken from a drawable
        // resource.
        return drawables.createIcon(statusType, StatusIconFactory.IconSize.DASHBOARD);
    }

    private Drawable inProgressDrawable() {
        return resourceDrawable(R.drawable.status_job_inprogress_dashboard);
    }

    private Drawable startDrawable() {
        return resourceDrawable(R.drawable.status_job_start_dashboard);
    }

    private Drawable resourceDrawable(int resId) {
        // Every fixed-state icon goes through the factory's tinting, so they all share one tint.
        return drawables.getTintedDrawable(resId);
    }
}
