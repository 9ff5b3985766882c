/*
 * Replaces {{Start Date Time}} with the job's actual start, which DateUtils.formatDateTime formats
 * once at construction.
 */
package app.placeholder;

import naming.NameTransform;

import app.platform.DateUtils;
import app.util2.StringUtils;

import com.briratro.work.data.record.JobDetailsRecord;

public class StartDateTimePlaceholder implements NameTransform {

    private String replacement;

    public StartDateTimePlaceholder(JobDetailsRecord job) {
        // With no actual start, the formatter is skipped and null goes to trimOrEmpty.
        String startDateTime = job.getActualStartDateTime() == null ? null : DateUtils.formatDateTime(job.getActualStartDateTime());
        replacement = startDateTime;
        replacement = StringUtils.trimOrEmpty(startDateTime);
    }

    @Override
    public String apply(String template) {
        return template.replaceAll("\\{\\{Start Date Time\\}\\}", replacement);
    }
}
