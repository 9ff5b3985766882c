/*
 * Replaces each {{Job Type}} token literally with the job type, which trimOrEmpty normalises once
 * in the constructor.
 */
package app.placeholder;

import naming.NameTransform;

import app.util2.StringUtils;

import com.briratro.work.data.record.JobDetailsRecord;

public class JobTypePlaceholder implements NameTransform {

    private String replacement;

    public JobTypePlaceholder(JobDetailsRecord job) {
        replacement = StringUtils.trimOrEmpty(job.getType());
    }

    @Override
    public String apply(String template) {
        return template.replace("{{Job Type}}", replacement);
    }
}
