/*
 * Replaces each {{Job Completion Notes}} token with the job's completion notes. They are
 * normalised once by trimOrEmpty, and String.replace inserts them literally.
 */
package app.placeholder;

import naming.NameTransform;

import app.util2.StringUtils;

import com.briratro.work.data.record.JobDetailsRecord;

public class JobCompletionNotesPlaceholder implements NameTransform {

    private String replacement;

    public JobCompletionNotesPlaceholder(JobDetailsRecord job) {
        replacement = StringUtils.trimOrEmpty(job.getCompletionNotes());
    }

    @Override
    public String apply(String template) {
        return template.replace("{{Job Completion Notes}}", replacement);
    }
}
