/*
 * Declares callbacks for trip tracking on a job: starting, pausing, resuming, stopping and
 * finishing tracking, location changes and fixes, GPS being disabled, retries and timeouts. It
 * also covers permission checks, starting or stopping a service with a Context, and showing a
 * trip, a route tab, part photos with a workflow string, and a BigDecimal distance.
 */
package app.ui.callbacks;

import android.content.Context;
import android.location.Location;

import app.details.WorkDetailsPagerAdapter;
import app.jobstatus.PartItem;
import com.briratro.work.data.model.WorkInfo;
import jobdetails.view.JobDetailsView;

import java.math.BigDecimal;
import java.util.ArrayList;

public interface TrackingView
{
    void showTrip(JobDetailsView progress, WorkInfo work, String workerPk);

    void onResumeTracking();

    void onFinish();

    void onLocationChanged(Location loc);

    void onLocationFixed(Location loc);

    void onStartTracking();

    void onGpsDisabled();

    void showRoute(WorkDetailsPagerAdapter.WorkDetailsTab tab);

    void checkPermissions(Context context);

    void onPause();

    void onRetryLocation();

    void onTimeout();

    void startService(Context context);

    void stopService(Context context);

    void showPhotos(ArrayList<PartItem> photos, String workFlow);

    void setDistance(BigDecimal bigDecimal);

    void onStopTracking();
}
