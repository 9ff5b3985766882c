/*
 * Replaces {{Client Site Name}} with the job's site name; SiteNamePlaceholder reads the same field
 * for a different token.
 */
package app.placeholder;

import naming.NameTransform;

import app.util2.StringUtils;

import com.briratro.work.data.record.JobDetailsRecord;

public class ClientSiteNamePlaceholder implements NameTransform {

    private String replacement;

    public ClientSiteNamePlaceholder(JobDetailsRecord job) {
        // The value is normalised once here, so every apply call reuses the same text.
        replacement = StringUtils.trimOrEmpty(job.getSiteName());
    }

    @Override
    public String apply(String template) {
        return template.replace("{{Client Site Name}}", replacement);
    }
}
