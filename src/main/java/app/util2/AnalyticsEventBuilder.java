package app.util2;

import analytics.JobPathProvider;
import analytics.PastJobAccessPath;
import analytics.PastTaskAccessPath;
import analytics.TaskPathProvider;

import com.briratro.work.data.model.Work;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.WorkType;

/**
 * Picks the analytics path (a string resource) for a piece of work: tasks get the task paths,
 * any other work the job paths.
 */
public class AnalyticsEventBuilder {

    public int build(WorkInfo workInfo) {
        if (workInfo.getWorkType() == WorkType.TASK) {
            return new TaskPathProvider().getPathResource(workInfo.getWorkTypeStatus());
        }
        return new JobPathProvider().getPathResource(workInfo.getWorkTypeStatus());
    }

    public int withWork(WorkInfo workInfo) {
        return build(workInfo);
    }

    public int forWork(WorkInfo workInfo) {
        return build(workInfo);
    }

    public int fromWorkInfo(WorkInfo workInfo) {
        return build(workInfo);
    }

    public int fromWork(WorkInfo workInfo) {
        return build(workInfo);
    }

    /**
     * The path for past work of the given type opened from the caller's work.
     */
    public int buildForCaller(WorkType workType, WorkType callerWorkType, Work.WorkState callerWorkState) {
        if (workType == WorkType.TASK) {
            return new PastTaskAccessPath(callerWorkType).getResource(callerWorkState);
        }
        return new PastJobAccessPath(callerWorkType).getResource(callerWorkState);
    }
}
