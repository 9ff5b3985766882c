/*
 * Callbacks for a status list screen: loading state, the list of job statuses, a selected status
 * and error messages.
 */
package work.statuslist;

import app.jobstatus.Job;

import java.util.List;

public interface StatusListCallbacks {

    void setLoading(boolean isLoading);

    void showStatuses(List<Job> statuses);

    void onStatusSelected(Job status);

    void showError(String message);
}
