/*
 * Holds three separate lists of custom fields: job, client and site.
 */
package com.briratro.work.data.model.details;

import java.util.List;

public class CustomFieldGroups {
    public List<CustomField> jobFields;
    public List<CustomField> clientFields;
    public List<CustomField> siteFields;
}
