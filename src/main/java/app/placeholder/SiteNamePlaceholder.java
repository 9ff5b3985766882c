/*
 * Replaces each {{Site Name}} token with the job's site name, the same value
 * ClientSiteNamePlaceholder uses for its own token.
 */
package app.placeholder;

import naming.NameTransform;

import app.util2.StringUtils;

import com.briratro.work.data.record.JobDetailsRecord;

public class SiteNamePlaceholder implements NameTransform {

    private String replacement;

    public SiteNamePlaceholder(JobDetailsRecord job) {
        replacement = StringUtils.trimOrEmpty(job.getSiteName());
    }

    @Override
    public String apply(String template) {
        return template.replace("{{Site Name}}", replacement);
    }
}
