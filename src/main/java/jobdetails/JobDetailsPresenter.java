/*
 * Fills a worker view with job details. showWorker must run first: it stores the view, worker and
 * job, shows the details record mapped by JobDetailsMapper, and sets code and description labels
 * for the work type. onClear then shows the worker's name and the status button state, onLoad
 * builds a Contact from the worker, showTitle passes a raw record for any work pk, and showJob
 * only sends an analytics event.
 */
package jobdetails;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.Contact;
import com.briratro.work.data.model.FieldWorker;
import com.briratro.work.data.model.Work;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.record.JobDetailsRecord;

import app.work.repository.JobDetailsRepository;
import app.analytics.EventListener;
import app.util2.AnalyticsEventBuilder;
import m8.JobDetailsMapper;
import worker.WorkerView;
import app.ui.callbacks.WorkerDetailsView;

public class JobDetailsPresenter implements WorkerDetailsView {
    private JobDetailsRepository repository;
    private EventListener analytics;
    private WorkerView view;
    private WorkInfo jobDetails;
    private FieldWorker worker;

    public JobDetailsPresenter(JobDetailsRepository repository, EventListener analytics) {
        this.repository = repository;
        this.analytics = analytics;
    }

    @Override
    public void showJob(WorkInfo workInfo) {
        // Sends the event built from workInfo together with the status-FAB string resource; the
        // view is not touched.
        analytics.onResize(new AnalyticsEventBuilder().build(workInfo),
                R.string.analytics_details_select_status_fab_event);
    }


    /**
     * The button is hidden for past jobs and for jobs that are not accepted; for example, an
     * accepted job that is not past shows it.
     */
    private void updateFabVisibility() {
        if (isPastJob() || isNotComplete()) {
            view.hideStatusButton();
        } else {
            view.showStatusButton();
        }
    }

    private boolean isPastJob() {
        return jobDetails.getWorkTypeStatus() == Work.WorkState.PAST;
    }

    private void showWorkerName(FieldWorker fw) {
        // The name is set only for past jobs with a non-null worker; String.format prints a null
        // first or last name as "null".
        if (isPastJob() && fw != null) {
            view.setWorkerName(String.format("%s %s", fw.getFirstName(), fw.getLastName()));
        }
    }

    private void setLabels() {
        // TASK gets the task labels, and every other work type falls through to the job labels.
        switch (jobDetails.getWorkType()) {
            case TASK:
                view.setCodeLabel(R.string.details_code_task);
                view.setDescriptionLabel(R.string.details_description_task);
                break;
            default:
                view.setCodeLabel(R.string.details_code_job);
                view.setDescriptionLabel(R.string.details_description_job);
                break;
        }
    }

    private void showJobDetails() {
        JobDetailsRecord details = repository.getJobDetails(jobDetails.getWorkPk());
        view.showDetails(new JobDetailsMapper().map(details));
    }

    @Override
    public void onLoad() {
        // Copies the stored worker's four contact fields into a new Contact, so worker must be
        // non-null here.
        Contact contact = new Contact();
        contact.setFirstName(worker.getFirstName());
        contact.setLastName(worker.getLastName());
        contact.setPhoneNumber(worker.getPhoneNumber());
        contact.setMobileNumber(worker.getMobileNumber());

        view.showContact(contact);
    }

    @Override
    public void onClear() {
        showWorkerName(worker);
        updateFabVisibility();
    }

    @Override
    public void showTitle(String workPk) {
        // Uses the workPk argument rather than the stored job and passes the record to the view
        // unmapped.
        JobDetailsRecord details = repository.getJobDetails(workPk);
        view.showJobRecord(details);
    }


    private boolean isNotComplete() {
        return !jobDetails.isAccepted();
    }

    @Override
    public void showWorker(WorkerView view, WorkInfo details, FieldWorker worker) {
        this.view = view;
        this.worker = worker;
        this.jobDetails = details;
        showJobDetails();
        setLabels();
    }
}
