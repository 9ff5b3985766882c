/*
 * Replaces each {{Job Address}} token with the address's full text. When the job has no address,
 * the token gets whatever trimOrEmpty returns for null.
 */
package app.placeholder;

import naming.NameTransform;

import app.util2.StringUtils;

import com.briratro.work.data.record.JobDetailsRecord;

public class JobAddressPlaceholder implements NameTransform {

    private String replacement;

    public JobAddressPlaceholder(JobDetailsRecord job) {
        String address = job.getAddress() == null ? null : job.getAddress().getFullAddress();
        replacement = address;
        replacement = StringUtils.trimOrEmpty(address);
    }

    @Override
    public String apply(String template) {
        return template.replace("{{Job Address}}", replacement);
    }
}
