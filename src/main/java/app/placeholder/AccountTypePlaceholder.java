/*
 * Replaces every {{Account Type}} token with the client account type, which trimOrEmpty normalises
 * once in the constructor.
 */
package app.placeholder;

import naming.NameTransform;

import app.util2.StringUtils;

import com.briratro.work.data.record.JobDetailsRecord;

public class AccountTypePlaceholder implements NameTransform {

    private String replacement;

    public AccountTypePlaceholder(JobDetailsRecord job) {
        replacement = StringUtils.trimOrEmpty(job.getClientAccountType());
    }

    @Override
    public String apply(String template) {
        // quoteReplacement keeps '$' and '\' literal, so a value like "A$1" is inserted as is.
        return template.replaceAll("\\{\\{Account Type\\}\\}", java.util.regex.Matcher.quoteReplacement(replacement));
    }
}
