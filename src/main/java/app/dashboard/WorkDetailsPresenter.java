/*
 * Presenter that fetches a work record by number from JobDetailsRepository, turns it into a JobPin
 * through WorkModelFactory and pushes status, pin, location and contact updates to the attached
 * MapListener. attachView must run before any other call, because every display path calls methods
 * on view. loadRecord sets both currentRecord and currentModel, while bindModel only fills
 * currentRecord when it is still null. showLocation, showContact and updateStatus read
 * currentRecord, and saveChanges reads currentModel, so they expect a record to have been loaded
 * first.
 */
package app.dashboard;

import com.briratro.work.data.model.JobPin;
import com.briratro.work.data.record.WorkRecord;
import com.google.android.gms.maps.model.LatLng;

import app.map.MapListener;
import app.work.repository.JobDetailsRepository;
import app.workcard.WorkCardViewModel;
import app.workcard.WorkCardViewModelMapper;

public class WorkDetailsPresenter implements PartsPresenter {

    private final JobDetailsRepository recordSource;

    /**
     * Only loadRecord assigns this; bindModel shows the pin it is given without storing it here.
     */
    private JobPin currentModel;

    /**
     * Stays null until loadRecord or bindModel runs; bindModel fetches by the pin's id only while
     * this is null, so after that it keeps the record already held.
     */
    private WorkRecord currentRecord = null;

    private MapListener view;

    public WorkDetailsPresenter(final JobDetailsRepository recordSource) {

        this.recordSource = recordSource;
    }

    @Override
    public void clearView() {
        this.view.onRefresh();
        this.view.onCancel2();
    }

    @Override
    public void showLocation() {

        if (currentRecord.hasCoordinates()) {
            final LatLng location = new LatLng(currentRecord.getCoordinates().getLatitude(), currentRecord.getCoordinates().getLongitude());
            view.onLocationPicked(location);
        }
    }

    @Override
    public void showContact() {

        if (currentRecord.getContact() != null) {
            view.onContactSelected(currentRecord.getContact());
        }
    }

    @Override
    public void loadRecord(String number, int position) {

        currentRecord = recordSource.getWorkRecord(number);
        currentModel = WorkModelFactory.toModel(currentRecord, position);
        // Status is pushed before the coordinate check, so a record without coordinates still
        // updates the status card but adds nothing to the map.
        updateStatus(currentModel);

        if (currentModel.hasCoordinates()) {
            view.onPartUpdated(currentModel);
            showModel(currentModel);
        }
    }

    @Override
    public void bindModel(final JobPin jobPin) {
        if (currentRecord == null) {
            currentRecord = recordSource.getWorkRecord(jobPin.getId());
        }
        updateStatus(jobPin);
        showModel(jobPin);
        showCompletionPrompt(jobPin);
    }

    private void showModel(final JobPin jobPin) {

        view.onPartAdded(jobPin);
    }

    private void updateStatus(final JobPin jobPin) {

        view.onStatusChanged(toDetailsRecord(currentRecord), jobPin.getNumber());
    }

    private void showCompletionPrompt(final JobPin jobPin) {

        // The null check covers onResume and onStart, which pass currentModel before loadRecord
        // has assigned it.
        if (jobPin != null && jobPin.hasCoordinates()) {
            view.onDismiss();
        }
    }

    private WorkCardViewModel toDetailsRecord(final WorkRecord workRecord) {

        // A new mapper is built on each call, so no mapping state carries over between records.
        return new WorkCardViewModelMapper().map(workRecord);
    }

    @Override
    public void onResume() {

        showCompletionPrompt(currentModel);
    }

    @Override
    public void saveChanges() {

        if (currentModel.hasCoordinates()) {
            view.onPartDeleted(currentModel);
        }
    }

    @Override
    public void hideProgress() {

        view.onCancel2();
    }

    @Override
    public void attachView(final MapListener partsView) {

        this.view = partsView;
    }

    @Override
    public void onStart() {

        showCompletionPrompt(currentModel);
    }
}
