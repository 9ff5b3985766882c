/*
 * Replaces each {{Job Description}} token with the job description. It is normalised by
 * trimOrEmpty when constructed and inserted literally by String.replace in apply.
 */
package app.placeholder;

import naming.NameTransform;

import app.util2.StringUtils;

import com.briratro.work.data.record.JobDetailsRecord;

public class JobDescriptionPlaceholder implements NameTransform {

    private String replacement;

    public JobDescriptionPlaceholder(JobDetailsRecord job) {
        replacement = StringUtils.trimOrEmpty(job.getDescription());
    }

    @Override
    public String apply(String template) {
        return template.replace("{{Job Description}}", replacement);
    }
}
