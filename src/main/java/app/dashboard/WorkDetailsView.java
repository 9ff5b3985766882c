/*
 * Contract for a dashboard screen that shows progress, a filtered list of work cards, an empty
 * state or a map, and validates a job pin.
 */
package app.dashboard;

import com.briratro.work.data.model.DashboardFilter;
import com.briratro.work.data.model.JobPin;

import java.util.List;

import jobmap.JobMapView;
import app.workcard.WorkCardViewModel;

public interface WorkDetailsView {

    void showProgress();

    boolean validateModel(JobPin model);

    void showDetails(DashboardFilter filter, List<WorkCardViewModel> workCardViewModels);

    void showEmpty();

    void hideContent();

    void refreshView();

    void showMap(final JobMapView view);

    void hideProgress();
}
