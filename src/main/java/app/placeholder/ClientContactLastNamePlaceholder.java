/*
 * Fills {{Client Contact Last Name}} with the contact's last name, which is resolved and
 * normalised once when the placeholder is built.
 */
package app.placeholder;

import naming.NameTransform;

import app.util2.StringUtils;

import com.briratro.work.data.record.JobDetailsRecord;

public class ClientContactLastNamePlaceholder implements NameTransform {

    private String replacement;

    public ClientContactLastNamePlaceholder(JobDetailsRecord job) {
        // Without a contact, the value starts as null and goes to trimOrEmpty like any other
        // value.
        String lastName = job.getContact() == null ? null : job.getContact().getLastName();
        replacement = lastName;
        replacement = StringUtils.trimOrEmpty(lastName);
    }

    @Override
    public String apply(String template) {
        return template.replace("{{Client Contact Last Name}}", replacement);
    }
}
