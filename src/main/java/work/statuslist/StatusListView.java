/*
 * View contract for a job status screen. It covers the loading indicator and list clearing, the
 * last known location, a job summary with vehicle number and date range, and a job's status
 * entries. It also covers a time range and date display, and pause, start and end views that each
 * take a job status and two ints.
 */
package work.statuslist;

import com.briratro.work.data.model.Status;
import com.google.android.gms.maps.model.LatLng;

import app.jobstatus.Job;

import java.util.Date;
import java.util.List;

public interface StatusListView {
    void showLoading();
    void hideProgress();
    void clearList();

    LatLng getLastKnownLocation();

    void showJob(String jobPk, int vehicleNumber, Date startDate, Date endDate);
    void showStatuses(Job job, List<Status> statuses);

    void setTimeRange(boolean visible, Date date);
    void showDate(Date date);

    void showPause(Job.JobStatus version, int version2, int vehicleNumber2);
    void showStart(Job.JobStatus details, int i, int vehicleNumber);
    void showEnd(Job.JobStatus details, int i, int vehicleNumber);
}
