/*
 * Replaces {{Job Finish Time}} with the actual finish, formatted by DateUtils.formatTime rather
 * than formatDateTime.
 */
package app.placeholder;

import naming.NameTransform;

import app.platform.DateUtils;
import app.util2.StringUtils;

import com.briratro.work.data.record.JobDetailsRecord;

public class JobFinishTimePlaceholder implements NameTransform {

    private String replacement;

    public JobFinishTimePlaceholder(JobDetailsRecord job) {
        // With no actual finish time, the formatter is skipped and null is normalised instead.
        String finishTime = job.getActualFinishDateTime() == null ? null : DateUtils.formatTime(job.getActualFinishDateTime());
        replacement = finishTime;
        replacement = StringUtils.trimOrEmpty(finishTime);
    }

    @Override
    public String apply(String template) {
        return template.replaceAll("\\{\\{Job Finish Time\\}\\}", replacement);
    }
}
