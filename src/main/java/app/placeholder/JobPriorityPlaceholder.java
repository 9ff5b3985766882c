/*
 * Replaces {{Job Priority}} with the priority's label, looked up as a string resource through the
 * given Context.
 */
package app.placeholder;

import android.content.Context;

import naming.NameTransform;

import app.util2.StringUtils;

import com.briratro.work.data.record.JobDetailsRecord;

public class JobPriorityPlaceholder implements NameTransform {

    private String replacement;

    public JobPriorityPlaceholder(Context context, JobDetailsRecord job) {
        // Without a priority, the field is still null here, and trimOrEmpty receives null.
        if (job.getPriority() != null) {
            replacement = context.getString(job.getPriority().getLabelRes());
        }
        replacement = StringUtils.trimOrEmpty(replacement);
    }

    @Override
    public String apply(String template) {
        return template.replace("{{Job Priority}}", replacement);
    }
}
