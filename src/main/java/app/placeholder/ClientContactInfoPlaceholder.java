/*
 * Replaces {{Client Contact Info}} with the contact's phone number and email, joined by
 * StringUtils.joinNonEmpty with a bare comma.
 */
package app.placeholder;

import naming.NameTransform;

import app.util2.StringUtils;

import com.briratro.work.data.record.JobDetailsRecord;

public class ClientContactInfoPlaceholder implements NameTransform {

    private String replacement;

    public ClientContactInfoPlaceholder(JobDetailsRecord job) {
        // A missing contact gives null before normalisation. In apply, quoteReplacement keeps any
        // '$' or '\' in the value literal.
        String contactInfo = job.getContact() == null ? null :
                StringUtils.joinNonEmpty(",", job.getContact().getPhoneNumber(), job.getContact().getEmail());
        replacement = contactInfo;
        replacement = StringUtils.trimOrEmpty(contactInfo);
    }

    @Override
    public String apply(String template) {
        return template.replaceAll("\\{\\{Client Contact Info\\}\\}", java.util.regex.Matcher.quoteReplacement(replacement));
    }
}
