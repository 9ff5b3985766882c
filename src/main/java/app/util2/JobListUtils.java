/*
 * Filters or inspects job lists by the JobAccepted status.
 */
package app.util2;

import app.jobstatus.Job;

import java.util.Iterator;
import java.util.List;

public class JobListUtils {

    public static void removeAcceptedJobs(List<Job> jobList) {
        Iterator<Job> it = jobList.iterator();
        while (it.hasNext()) {
            Job job = it.next();
            if (job.getStatus() == Job.JobStatus.JobAccepted) {
                // Removing through the iterator lets the list shrink mid-loop; the list must
                // support removal.
                it.remove();
            }
        }
    }

    public static boolean hasSingleAcceptedJob(List<Job> jobList) {
        // An empty list gives false.
        return jobList.size() == 1 && jobList.get(0).getStatus() == Job.JobStatus.JobAccepted;
    }

}
