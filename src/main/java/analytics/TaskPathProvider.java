/*
 * Maps a work state to the string resource used as a task's analytics path.
 */
package analytics;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.Work;

public class TaskPathProvider {

  public TaskPathProvider() {}

  public int getPathResource(Work.WorkState workState) {
    return taskPathResource(workState);
  }

  private static int taskPathResource(Work.WorkState workState) {
    int resourceId;
    switch (workState) {
      case PAST:
        resourceId = R.string.analytics_past_task_path;
        break;
      case COMPLETED:
        resourceId = R.string.analytics_completed_task_path;
        break;
      // ACTIVE and anything besides PAST or COMPLETED fall back to the active path; a null state
      // throws NullPointerException at the switch.
      default:
        resourceId = R.string.analytics_active_task_path;
        break;
    }
    return resourceId;
  }

}
