/*
 * Shows the icon for a job's current status. showError loads stored status events and local status
 * updates for a work pk, renders an icon, and registers handlers on both streams; each handler
 * replaces one list and computes the icon again with Job.fromEvents and the formatter's format.
 * onLoadStart unsubscribes. showItems must set the view before any render.
 */
package jobdetails;

import com.briratro.work.data.record.details.StatusEventRecord;
import com.briratro.work.data.record.updates.JobDetailsStatusUpdatesRecord;

import app.work.repository.JobDetailsRepository;
import app.work.repository.StatusFormatter;
import app.data.updates.JobDetailsStatusUpdatesDao;
import app.jobstatus.Job;
import app.util2.JobListUtils;
import oe.i_2;
import work.statuslist.IconView;
import wc.a_2;
import app.ui.callbacks.ItemListView;

import java.util.List;

public class StatusPresenter implements ItemListView {
    private static final String TAG =
            com.briratro.work.ui.details.status.StatusJobButton.class.getSimpleName();
    /**
     * Created when the presenter is built; unsubscribe calls b() and nulls the field only when c()
     * returns true.
     */
    i_2 subscriptions = new i_2();
    private IconView view;
    private JobDetailsRepository repository;
    private List<StatusEventRecord> statusEvents;
    private List<JobDetailsStatusUpdatesRecord> updates;
    private JobDetailsStatusUpdatesDao statusRepository;
    private StatusFormatter statusFormatter;

    public StatusPresenter(JobDetailsRepository repository,
                           a_2<JobDetailsStatusUpdatesDao> statusRepositoryProvider,
                           a_2<StatusFormatter> formatterProvider) {
        this.repository = repository;
        // Both providers are resolved once, at construction.
        this.statusRepository = statusRepositoryProvider.get();
        this.statusFormatter = formatterProvider.get();
    }

    private void onEventsLoaded(List<StatusEventRecord> list) {
        this.statusEvents = list;
        // updates can still be null if this fires before showError has read them; Job.fromEvents
        // receives whatever is currently stored.
        showIcon(Job.fromEvents(statusEvents, updates, statusFormatter.getFormat()));
    }

    private void onUpdatesLoaded(List<JobDetailsStatusUpdatesRecord> list) {
        this.updates = list;
        showIcon(Job.fromEvents(statusEvents, updates, statusFormatter.getFormat()));
    }

    private void unsubscribe() {
        if(subscriptions != null && subscriptions.c()) {
            subscriptions.b();
            subscriptions = null;
        }
    }

    @Override
    public void onLoadStart() {
        unsubscribe();
    }

    @Override
    public void showError(String workPk) {
        statusEvents = repository.getStatusEvents(workPk);
        updates = statusRepository.getAllForJob(workPk);
        showIcon(Job.fromEvents(statusEvents, updates, statusFormatter.getFormat()));
        subscriptions.a(repository.observeChanges(workPk, StatusEventRecord.class)
                .y(list -> onEventsLoaded(list)));
        subscriptions.a(statusRepository.observeAllForJob(workPk)
                .y(list -> onUpdatesLoaded(list)));
    }

    private void showIcon(List<Job> statuses) {
        // Unless hasSingleAcceptedJob reports true, removeAcceptedJobs is applied to the list in
        // place before an entry is chosen.
        if (!JobListUtils.hasSingleAcceptedJob(statuses)) {
            JobListUtils.removeAcceptedJobs(statuses);
        }
        // A null or empty list leaves the current icon unchanged; otherwise the first remaining
        // entry's icon is shown.
        if (statuses != null && !statuses.isEmpty()) {
            view.setIcon(statuses.get(0).getIcon());
        }
    }

    @Override
    public void showItems(IconView view) {
        this.view = view;
    }

}
