/*
 * Extends the work model with the assigned field worker and the site's id and name, each mapped to
 * its own JSON key.
 */
package com.briratro.work.data.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class TeldeRio extends Work {
    @JsonField(name = "fieldworker")
    FieldWorker fieldWorker;

    /**
     * Boxed, so a missing siteId stays null rather than 0.
     */
    @JsonField(name = "siteId")
    Long siteId;

    @JsonField(name = "siteName")
    String siteName;

    public FieldWorker getFieldWorker() {
        return fieldWorker;
    }

    public Long getSiteId() {
        return siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setFieldWorker(FieldWorker fieldWorker) {
        this.fieldWorker = fieldWorker;
    }

    public void setSiteId(Long siteId) {
        this.siteId = siteId;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    /**
     * Lists only the three fields declared here. Inherited Work fields do not appear.
     */
    @Override
    public String toString() {
        return "TeldeRio{" +
                "fieldWorker=" + fieldWorker +
                ", siteId=" + siteId +
                ", siteName='" + siteName + '\'' +
                '}';
    }
}
