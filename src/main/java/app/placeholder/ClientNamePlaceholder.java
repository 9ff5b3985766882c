/*
 * Replaces both {{Client Company Name}} and {{Customer Name}} with the same client name, because
 * the regex alternation matches either token.
 */
package app.placeholder;

import naming.NameTransform;

import app.util2.StringUtils;

import com.briratro.work.data.record.JobDetailsRecord;

public class ClientNamePlaceholder implements NameTransform {

    private String replacement;

    public ClientNamePlaceholder(JobDetailsRecord job) {
        this.replacement = StringUtils.trimOrEmpty(job.getClientName());
    }

    @Override
    public String apply(String template) {
        // For example, "{{Customer Name}} / {{Client Company Name}}" with the name "North" becomes
        // "North / North".
        return template.replaceAll("\\{\\{Client Company Name\\}\\}|\\{\\{Customer Name\\}\\}", java.util.regex.Matcher.quoteReplacement(replacement));
    }
}
