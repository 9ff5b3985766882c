/*
 * Replaces each {{Client Code}} token with the job's client code, which trimOrEmpty normalises at
 * construction.
 */
package app.placeholder;

import naming.NameTransform;

import app.util2.StringUtils;

import com.briratro.work.data.record.JobDetailsRecord;

public class ClientCodePlaceholder implements NameTransform {

    private String replacement;

    public ClientCodePlaceholder(JobDetailsRecord jobs) {
        replacement = StringUtils.trimOrEmpty(jobs.getClientCode());
    }

    @Override
    public String apply(String template) {
        // String.replace matches literally and replaces all occurrences, so the token needs no
        // regex escaping.
        return template.replace("{{Client Code}}", replacement);
    }
}
