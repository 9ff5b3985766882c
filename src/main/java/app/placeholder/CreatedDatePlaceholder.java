/*
 * Replaces {{Created Date}} with the job's creation date and time, which DateUtils.formatDateTime
 * formats once at construction.
 */
package app.placeholder;

import naming.NameTransform;

import app.platform.DateUtils;
import app.util2.StringUtils;

import com.briratro.work.data.record.JobDetailsRecord;

public class CreatedDatePlaceholder implements NameTransform {

    private String replacement;

    public CreatedDatePlaceholder(JobDetailsRecord job) {
        // With no created date, the formatter is skipped and null goes to trimOrEmpty.
        String createdDate = job.getCreatedDateTime() == null ? null : DateUtils.formatDateTime(job.getCreatedDateTime());
        replacement = createdDate;
        replacement = StringUtils.trimOrEmpty(createdDate);
    }

    @Override
    public String apply(String template) {
        return template.replaceAll("\\{\\{Created Date\\}\\}", replacement);
    }
}
