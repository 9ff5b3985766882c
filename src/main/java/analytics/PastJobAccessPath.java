/*
 * Picks the analytics path resource for a past job that was opened from other work, using two
 * inputs: the accessed work type fixed at construction and the state passed to getResource.
 * resourceForStatus splits on the state, then activeResource or completedResource splits on the
 * type, and any unmatched pair yields R.string.empty_string.
 */
package analytics;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.Work;
import com.briratro.work.data.model.WorkType;

public class PastJobAccessPath {

  /**
   * May be null; getResource checks for that before any switch, because switching on a null enum
   * throws.
   */
  private final WorkType accessedType;

  public PastJobAccessPath(WorkType accessedType) {
    this.accessedType = accessedType;
  }

  public int getResource(Work.WorkState workState) {
    if (accessedType == null) {
      return R.string.empty_string;
    }

    // Example: a TASK type with state ACTIVE returns
    // analytics_past_job_accessed_by_active_task_path.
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
      // Only ACTIVE and COMPLETED have paths, so PAST and every other state get the empty-string
      // resource.
      default:
        resourceId = R.string.empty_string;
        break;
    }
    return resourceId;
  }

  private int activeResource(WorkType accessedWorkType) {
    int resourceId;
    switch (accessedWorkType) {
      case JOB:
        resourceId = R.string.analytics_past_job_accessed_by_active_job_path;
        break;
      case TASK:
        resourceId = R.string.analytics_past_job_accessed_by_active_task_path;
        break;
      default:
        resourceId = R.string.empty_string;
        break;
    }
    return resourceId;
  }

  private int completedResource(WorkType accessedWorkType) {
    int resourceId;
    switch (accessedWorkType) {
      case JOB:
        resourceId = R.string.analytics_past_job_accessed_by_completed_job_path;
        break;
      case TASK:
        resourceId = R.string.analytics_past_job_accessed_by_completed_task_path;
        break;
      default:
        resourceId = R.string.empty_string;
        break;
    }
    return resourceId;
  }
}
