/*
 * Picks the analytics path resource for a past task that was opened from other work, keyed on the
 * accessed work type given at construction and the state passed to getResource. A null type or any
 * pair other than ACTIVE/COMPLETED with JOB/TASK returns R.string.empty_string.
 */
package analytics;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.Work;
import com.briratro.work.data.model.WorkType;

public class PastTaskAccessPath {

  /**
   * Null is allowed and short-circuits getResource, since a switch on a null enum would throw.
   */
  private final WorkType accessedType;

  public PastTaskAccessPath(WorkType accessedType) {
    this.accessedType = accessedType;
  }

  public int getResource(Work.WorkState workState) {
    if (accessedType == null) {
      return R.string.empty_string;
    }

    // Example: JOB with COMPLETED goes through completedResource and returns
    // analytics_past_task_accessed_by_completed_job_path.
    return resourceForStatus(accessedType, workState);
  }

  private int resourceForStatus(WorkType workType, Work.WorkState workState) {
    int resourceId;
    switch (workState) {
      case ACTIVE:
        resourceId = activeResource(workType);
        break;
      case COMPLETED:
        resourceId = completedResource(workType);
        break;
      // PAST and any state besides ACTIVE or COMPLETED produce no path.
      default:
        resourceId = R.string.empty_string;
        break;
    }
    return resourceId;
  }

  private int activeResource(WorkType workType) {
    int resourceId;
    switch (workType) {
      case JOB:
        resourceId = R.string.analytics_past_task_accessed_by_active_job_path;
        break;
      case TASK:
        resourceId = R.string.analytics_past_task_accessed_by_active_task_path;
        break;
      default:
        resourceId = R.string.empty_string;
        break;
    }
    return resourceId;
  }

  private int completedResource(WorkType workType) {
    int resourceId;
    switch (workType) {
      case JOB:
        resourceId = R.string.analytics_past_task_accessed_by_completed_job_path;
        break;
      case TASK:
        resourceId = R.string.analytics_past_task_accessed_by_completed_task_path;
        break;
      default:
        resourceId = R.string.empty_string;
        break;
    }
    return resourceId;
  }

}
