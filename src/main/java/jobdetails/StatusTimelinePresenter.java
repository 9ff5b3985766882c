/*
 * Builds the status timeline of one job from two sources, status event records and pending status
 * updates, and keeps it current. loadTimeline reads both sources once. subscribeToUpdates observes
 * both, and each change stores its list and rebuilds the timeline from that list plus the other
 * cached one, using Job.fromRecords with the configured format. setView must run before setWorkId,
 * which writes the refresh time to the view, and setWorkId must run before loadData, which uses
 * the id.
 */
package jobdetails;

import com.briratro.work.data.record.details.StatusEventRecord;
import com.briratro.work.data.record.updates.JobDetailsStatusUpdatesRecord;

import contracts.StatusTimelineContract;

import app.data.updates.JobDetailsStatusUpdatesDao;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import oe.i_2;

import app.work.repository.ConfigRepository;
import app.work.repository.JobDetailsRepository;

import work.statuslist.StatusListCallbacks;

import app.jobstatus.Job;

import wc.a_2;

/**
 * The presenter for the status timeline view.
 */
public class StatusTimelinePresenter implements StatusTimelineContract {
    public i_2 subscriptions;
    private String workId;
    /**
     * Cached so that an update from one source can be merged with the latest list from the other.
     */
    private List<StatusEventRecord> statusEvents;
    private List<JobDetailsStatusUpdatesRecord> statusUpdates;
    /**
     * The timeline shown last. It is null until the first build, so the first build always shows
     * the full list.
     */
    private List<Job> timelineItems;
    private StatusListCallbacks view;
    private a_2<JobDetailsRepository> workRepositoryProvider;
    private a_2<JobDetailsStatusUpdatesDao> statusUpdatesDaoProvider;
    private final ConfigRepository settingsRepository;

    public StatusTimelinePresenter(a_2<JobDetailsRepository> workRepositoryProvider,
                                   a_2<JobDetailsStatusUpdatesDao> statusUpdatesDaoProvider,
                                   a_2<ConfigRepository> settingsRepositoryProvider) {
        this.workRepositoryProvider = workRepositoryProvider;
        this.statusUpdatesDaoProvider = statusUpdatesDaoProvider;
        settingsRepository = settingsRepositoryProvider.get();
    }

    private void showTimelineItems(List<Job> items) {
        List matchingItems = Collections.emptyList();
        if (timelineItems != null) {
            // matchingItems is built from the new items using the old list's contains. When there
            // was no earlier list, it stays empty.
            matchingItems = s0.g_2.k0(items).d0(timelineItems::contains).v(s0.b_2.c());
        }
        // When matchingItems has exactly one element, that element is passed to onStatusSelected;
        // otherwise the full new list is shown.
        if (matchingItems.size() == 1) {
            view.onStatusSelected((Job) matchingItems.get(0));
        } else {
            view.showStatuses(items);
        }
        // Stored after the comparison, so the next build compares against this list.
        timelineItems = items;
        // The loading state is set whenever the built list is empty.
        view.setLoading(items.isEmpty());
    }

    private void onStatusEventsChanged(List statusEvents) {
        this.statusEvents = statusEvents;
        showTimelineItems(Job.fromRecords(statusEvents, statusUpdates, settingsRepository.getFormat()));
    }

    private void onStatusUpdatesChanged(List statusUpdates) {
        this.statusUpdates = statusUpdates;
        showTimelineItems(Job.fromRecords(statusEvents, statusUpdates, settingsRepository.getFormat()));
    }

    @Override
    public void unsubscribe() {
        i_2 subscriptions = this.subscriptions;
        if (subscriptions != null) {
            subscriptions.b();
        }
    }

    @Override
    public void loadData() {
        loadTimeline();
        subscribeToUpdates();
    }

    @Override
    public void setWorkId(String workId) {
        this.workId = workId;
        updateLastRefreshTime();
    }

    public void subscribeToUpdates() {
        i_2 subscriptions = this.subscriptions;
        // Any previous group gets b() and is then replaced, so the field only holds the group
        // built from the latest two observations.
        if (subscriptions != null) {
            subscriptions.b();
        }
        this.subscriptions = new i_2();
        this.subscriptions.a(workRepositoryProvider.get().observeRecords(workId, StatusEventRecord.class)
                .y(list -> onStatusEventsChanged(list)));
        this.subscriptions.a(statusUpdatesDaoProvider.get().observeAllForJob(workId)
                .y(list -> onStatusUpdatesChanged(list)));
    }

    public void loadTimeline() {
        statusEvents = workRepositoryProvider.get().getStatusEvents(workId);
        statusUpdates = statusUpdatesDaoProvider.get().getAllForJob(workId);
        // Builds once from the freshly read lists; loadData starts the observations afterwards.
        showTimelineItems(Job.fromRecords(statusEvents, statusUpdates, settingsRepository.getFormat()));
    }

    public void updateLastRefreshTime() {
        // Formats the current time as a 12-hour clock with an AM/PM marker in the default locale,
        // such as 03:07 PM, and passes it to the view's showError.
        SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        view.showError(format.format(new Date()));
    }

    @Override
    public void setView(StatusListCallbacks view) {
        this.view = view;
    }
}
