/*
 * Fills the {{Client Contact First Name}} token with the contact's first name, which is computed
 * once in the constructor.
 */
package app.placeholder;

import naming.NameTransform;

import app.util2.StringUtils;

import com.briratro.work.data.record.JobDetailsRecord;

public class ClientContactFirstNamePlaceholder implements NameTransform {

    private String replacement;

    public ClientContactFirstNamePlaceholder(JobDetailsRecord job) {
        // A job with no contact yields null, which is still passed through trimOrEmpty.
        String firstName = job.getContact() == null ? null : job.getContact().getFirstName();
        replacement = firstName;
        replacement = StringUtils.trimOrEmpty(firstName);
    }

    @Override
    public String apply(String template) {
        return template.replace("{{Client Contact First Name}}", replacement);
    }
}
