package app.details.overview;

import android.view.View;
import android.widget.TextView;

import app.base.ui.ForwardingFragment;
import app.di4.DetailsInjector;
import app.ui.callbacks.WorkerDetailsView;
import m8.JobDetailsMapper;
import worker.WorkerView;

import com.briratro.work.data.model.Contact;
import com.briratro.work.data.model.FieldWorker;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.ThorApplication;
import com.briratro.work.data.record.JobDetailsRecord;
import com.briratro.work.ui.details.fullmap.DetailsMapActivity_;
import com.briratro.work.ui.details.status.DetailsStatusActivity_;
import com.briratro.work.ui.details.status.StatusJobButton;

/**
 * The overview tab of the details screen: code, description, client, site and address of the
 * work, the worker of a past job, and the status button that opens the status list. The address
 * opens the full-screen map at the work's pin. The presenter is injected when the fragment is
 * created.
 */
public class WorkOverviewFragment extends ForwardingFragment implements WorkerView {

    WorkInfo workInfo;
    int workIndex;
    FieldWorker fieldWorker;

    WorkerDetailsView presenter;

    TextView codeLabel;
    TextView codeText;
    TextView descriptionLabel;
    TextView descriptionText;
    TextView instructionsText;
    TextView clientText;
    TextView siteText;
    TextView addressText;
    TextView workerNameText;
    TextView contactText;
    StatusJobButton statusButton;

    public WorkOverviewFragment() {
        DetailsInjector.DetailsInjectorFactory.fromAppComponent(ThorApplication.getInstance().getAppComponent())
                .injectCustomerInfo(this);
    }

    /**
     * Runs once the views are bound. The worker's contact is shown only when there is a worker.
     */
    void setupViews() {
        presenter.showWorker(this, workInfo, fieldWorker);
        presenter.onClear();
        presenter.showTitle(workInfo.getWorkPk());
        if (fieldWorker != null) {
            presenter.onLoad();
        }
        statusButton.setJobPk(workInfo.getWorkPk());
    }

    void openStatusList() {
        presenter.showJob(workInfo);
        DetailsStatusActivity_.createIntentBuilder(getContext()).withWorkInfo(workInfo).start();
    }

    void openMap() {
        DetailsMapActivity_.builder(getContext()).setWorkPk(workInfo.getWorkPk()).setPinNumber(workIndex).start();
    }

    @Override
    public void setCodeLabel(int labelRes) {
        codeLabel.setText(labelRes);
    }

    @Override
    public void setDescriptionLabel(int labelRes) {
        descriptionLabel.setText(labelRes);
    }

    @Override
    public void showDetails(JobDetailsMapper.Details details) {
        codeText.setText(details.getCode());
        descriptionText.setText(details.getDescription());
        instructionsText.setText(details.getSpecialInstructions());
    }

    @Override
    public void showJobRecord(JobDetailsRecord record) {
        // No stored record yet: the texts stay as they are.
        if (record != null) {
            clientText.setText(record.getClientName());
            siteText.setText(record.getSiteName());
            addressText.setText(record.getAddress() != null ? record.getAddress().getFullAddress() : null);
        }
    }

    @Override
    public void setWorkerName(String name) {
        workerNameText.setText(name);
        workerNameText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContact(Contact contact) {
        contactText.setText(contact.getPhoneNumber());
        contactText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStatusButton() {
        statusButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideStatusButton() {
        statusButton.setVisibility(View.GONE);
    }
}
