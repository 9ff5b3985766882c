/*
 * Stores a JobPriority as its toString() text and reads it back with valueOf. A null model throws
 * NullPointerException, and valueOf failures are not caught.
 */
package com.briratro.work.data.record.converter;

import com.briratro.work.data.model.JobPriority;

import yb.g_2;

public class JobPriorityDBFlowConverter extends g_2<String, JobPriority> {

    @Override
    public String getDBValue(JobPriority model) {
        return model.toString();
    }

    @Override
    public JobPriority getModelValue(String data) {
        return JobPriority.valueOf(data);
    }
}
