/*
 * Fills {{Client Contact Person}} with the contact's name from getFullName, which trimOrEmpty
 * normalises once at construction.
 */
package app.placeholder;

import naming.NameTransform;

import app.util2.StringUtils;

import com.briratro.work.data.record.JobDetailsRecord;

public class ClientContactPersonPlaceholder implements NameTransform {

    private String replacement;

    public ClientContactPersonPlaceholder(JobDetailsRecord job) {
        // The null check on getContact avoids calling getFullName on a missing contact.
        String contactName = job.getContact() == null ? null : job.getContact().getFullName();
        replacement = contactName;
        replacement = StringUtils.trimOrEmpty(contactName);
    }

    @Override
    public String apply(String template) {
        return template.replace("{{Client Contact Person}}", replacement);
    }
}
