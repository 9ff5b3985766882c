/*
 * Maps a work state to the string resource used as a job's analytics path.
 */
package analytics;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.Work;

public class JobPathProvider {

  public JobPathProvider() {}

  public int getPathResource(Work.WorkState workState) {
    return jobPathResource(workState);
  }

  private static int jobPathResource(Work.WorkState workState) {
    int resourceId;
    switch (workState) {
      case PAST:
        resourceId = R.string.analytics_past_job_path;
        break;
      case COMPLETED:
        resourceId = R.string.analytics_completed_job_path;
        break;
      // ACTIVE and any state other than PAST or COMPLETED land here; a null state throws
      // NullPointerException at the switch instead.
      default:
        resourceId = R.string.analytics_active_job_path;
        break;
    }
    return resourceId;
  }
}
