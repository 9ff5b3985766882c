/*
 * Replaces each {{Job Code}} token literally with the job code, which trimOrEmpty normalises once
 * at construction.
 */
package app.placeholder;

import naming.NameTransform;

import app.util2.StringUtils;

import com.briratro.work.data.record.JobDetailsRecord;

public class JobCodePlaceholder implements NameTransform {

    private String replacement;

    public JobCodePlaceholder(JobDetailsRecord job) {
        replacement = StringUtils.trimOrEmpty(job.getCode());
    }

    @Override
    public String apply(String template) {
        // For example, "#{{Job Code}}" becomes "#" followed by the code.
        return template.replace("{{Job Code}}", replacement);
    }
}
