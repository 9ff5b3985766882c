/*
 * Replaces {{Job Start Time}} with the actual start formatted by DateUtils.formatTime;
 * StartDateTimePlaceholder formats the same value with formatDateTime.
 */
package app.placeholder;

import naming.NameTransform;

import app.platform.DateUtils;
import app.util2.StringUtils;

import com.briratro.work.data.record.JobDetailsRecord;

public class JobStartTimePlaceholder implements NameTransform {

    private String replacement;

    public JobStartTimePlaceholder(JobDetailsRecord job) {
        // A null start time skips formatting and is normalised as null.
        String startTime = job.getActualStartDateTime() == null ? null : DateUtils.formatTime(job.getActualStartDateTime());
        replacement = startTime;
        replacement = StringUtils.trimOrEmpty(startTime);
    }

    @Override
    public String apply(String template) {
        return template.replaceAll("\\{\\{Job Start Time\\}\\}", replacement);
    }
}
