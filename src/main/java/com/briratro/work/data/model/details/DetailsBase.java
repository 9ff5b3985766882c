/*
 * Extends CustomFieldGroups with one public, directly assigned jobDetails reference.
 */
package com.briratro.work.data.model.details;

public class DetailsBase extends CustomFieldGroups {
    public JobDetails jobDetails;
}
