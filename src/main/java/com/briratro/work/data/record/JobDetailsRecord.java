/*
 * Stores the details of one job as a database row and builds it from a JobDetails model:
 * createFrom makes an empty record and fillFrom copies the model's fields onto it after the
 * superclass has copied its own. The status timeline lives in a separate StatusEventRecord table
 * keyed by this record's pk. getTimeline reloads that list on each call, and setTimeline replaces
 * the stored rows, so pk must be set before either runs. equals and hashCode cover the copied
 * fields and lastSync but leave the timeline out.
 */
package com.briratro.work.data.record;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.briratro.work.data.model.details.JobDetails;
import com.briratro.work.data.record.details.StatusEventRecord;
import com.briratro.work.data.record.details.StatusEventRecord_Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;
import java.util.List;

import stream.ListBuilder;

public class JobDetailsRecord extends WorkRecord {
    /**
     * Built by fillFrom only when the model has billing details; otherwise it keeps its previous
     * value, which is null on a fresh record.
     */
    BillingDetailsRecord billingDetails;
    String clientAccountType;
    String clientCode;
    Long clientId;
    String completionNotes;
    Date createdDateTime;
    String description;
    /**
     * Part of equals and hashCode, so two records holding the same job data but different sync
     * times are unequal.
     */
    public long lastSync;
    /**
     * The three custom-field counts are nullable; getTotalNumberCustomFields treats a null count
     * as zero.
     */
    Integer numberOfClientCustomFields;
    Integer numberOfJobCustomFields;
    Integer numberOfTeldeRio;
    Integer numberOfSiteCustomFields;
    Long siteId;
    String siteName;
    String specialInstructions;
    /**
     * Cache of the list last read or written through getTimeline or setTimeline; fillFrom never
     * sets it and equals never compares it.
     */
    List<StatusEventRecord> timeline;

    /**
     * Returns a new record filled by fillFrom. Fields that fillFrom skips stay null: client values
     * when there is no client, and billing when there are no billing details.
     */
    public static JobDetailsRecord createFrom(JobDetails details) {
        return new JobDetailsRecord().fillFrom(details);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class, so a subclass instance never equals a
        // JobDetailsRecord, which keeps the check symmetric.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // The superclass compares its own fields first. Each field below is then compared
        // null-safely, and two nulls count as equal.
        if (!super.equals(obj)) {
            return false;
        }
        JobDetailsRecord that = (JobDetailsRecord) obj;
        if (this.lastSync != that.lastSync) {
            return false;
        }
        if (this.specialInstructions != null) {
            if (!this.specialInstructions.equals(that.specialInstructions)) {
                return false;
            }
        } else if (that.specialInstructions != null) {
            return false;
        }
        if (this.numberOfJobCustomFields != null) {
            if (!this.numberOfJobCustomFields.equals(that.numberOfJobCustomFields)) {
                return false;
            }
        } else if (that.numberOfJobCustomFields != null) {
            return false;
        }
        if (this.numberOfClientCustomFields != null) {
            if (!this.numberOfClientCustomFields.equals(that.numberOfClientCustomFields)) {
                return false;
            }
        } else if (that.numberOfClientCustomFields != null) {
            return false;
        }
        if (this.numberOfSiteCustomFields != null) {
            if (!this.numberOfSiteCustomFields.equals(that.numberOfSiteCustomFields)) {
                return false;
            }
        } else if (that.numberOfSiteCustomFields != null) {
            return false;
        }
        if (this.numberOfTeldeRio != null) {
            if (!this.numberOfTeldeRio.equals(that.numberOfTeldeRio)) {
                return false;
            }
        } else if (that.numberOfTeldeRio != null) {
            return false;
        }
        if (this.completionNotes != null) {
            if (!this.completionNotes.equals(that.completionNotes)) {
                return false;
            }
        } else if (that.completionNotes != null) {
            return false;
        }
        if (this.description != null) {
            if (!this.description.equals(that.description)) {
                return false;
            }
        } else if (that.description != null) {
            return false;
        }
        if (this.clientAccountType != null) {
            if (!this.clientAccountType.equals(that.clientAccountType)) {
                return false;
            }
        } else if (that.clientAccountType != null) {
            return false;
        }
        if (this.clientCode != null) {
            if (!this.clientCode.equals(that.clientCode)) {
                return false;
            }
        } else if (that.clientCode != null) {
            return false;
        }
        if (this.clientId != null) {
            if (!this.clientId.equals(that.clientId)) {
                return false;
            }
        } else if (that.clientId != null) {
            return false;
        }
        if (this.siteId != null) {
            if (!this.siteId.equals(that.siteId)) {
                return false;
            }
        } else if (that.siteId != null) {
            return false;
        }
        if (this.siteName != null) {
            if (!this.siteName.equals(that.siteName)) {
                return false;
            }
        } else if (that.siteName != null) {
            return false;
        }
        if (this.createdDateTime != null) {
            if (!this.createdDateTime.equals(that.createdDateTime)) {
                return false;
            }
        } else if (that.createdDateTime != null) {
            return false;
        }
        // billingDetails is compared last, so its own equals decides the result directly.
        if (this.billingDetails != null) {
            return this.billingDetails.equals(that.billingDetails);
        } else {
            if (that.billingDetails != null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Copies values from details onto this record and returns it so createFrom can chain the call.
     * super.fillFrom runs first, so the inherited fields are filled before this class's own.
     */
    protected JobDetailsRecord fillFrom(JobDetails details) {
        super.fillFrom(details);
        this.description = details.description;
        this.specialInstructions = details.specialInstructions;
        this.numberOfJobCustomFields = details.numberOfJobCustomFields;
        this.numberOfClientCustomFields = details.numberOfClientCustomFields;
        this.numberOfSiteCustomFields = details.numberOfSiteCustomFields;
        this.numberOfTeldeRio = details.numberOfTeldeRio;
        this.completionNotes = details.completionNotes;
        // Client values are copied only when a client is present. With no client, clientName,
        // account type, id and code keep whatever they held before.
        if (details.getClient() != null) {
            this.clientName = details.getClient().getName();
            this.clientAccountType = details.getClient().getAccountType();
            this.clientId = details.getClient().getId();
            this.clientCode = details.getClient().getClientCode();
        }
        this.siteId = details.getSiteId();
        if (details.getBillingDetails() != null) {
            // The formatted work type is passed along with the billing details, so the billing
            // record is built from both.
            this.billingDetails = BillingDetailsRecord.createFrom(details.getBillingDetails(), details.getFormattedWorkType());
        }
        this.siteName = details.siteName;
        this.createdDateTime = details.createdDateTime;
        return this;
    }

    /**
     * Queries every stored StatusEventRecord whose jobPk equals this record's pk on each call and
     * replaces the cached list. No ordering is requested, so the rows come back in whatever order
     * the database returns.
     */
    public List<StatusEventRecord> getTimeline() {
        this.timeline = SQLite.select().from(StatusEventRecord.class).where(StatusEventRecord_Table.jobPk.equalTo(pk)).queryList();
        return this.timeline;
    }

    /**
     * Sums the job, client and site custom-field counts, treating a null count as zero. With job
     * 2, client null and site 3 the result is 5; with all three null it is 0.
     */
    public int getTotalNumberCustomFields() {
        int result = 0;
        if (this.numberOfJobCustomFields != null) {
            result = this.numberOfJobCustomFields;
        }
        if (this.numberOfClientCustomFields != null) {
            result += this.numberOfClientCustomFields;
        }
        if (this.numberOfSiteCustomFields != null) {
            return result + this.numberOfSiteCustomFields;
        }
        return result;
    }

    @Override
    public int hashCode() {
        int jobFieldsHash;
        int valueHash;
        int clientHash;
        int siteHash;
        int createdHash;
        int result = 0;
        // Mixes the fields in a fixed order, multiplying the running value by 31 before each
        // addition. The order must stay fixed for the hash to be stable, but it need not follow
        // the order used in equals.
        int hash = ((super.hashCode() * 31) + (this.specialInstructions != null ? this.specialInstructions.hashCode() : 0)) * 31;
        if (this.numberOfJobCustomFields != null) {
            jobFieldsHash = this.numberOfJobCustomFields.hashCode();
        } else {
            jobFieldsHash = 0;
        }
        hash = (((((hash + jobFieldsHash) * 31) + (this.numberOfClientCustomFields != null ? this.numberOfClientCustomFields.hashCode() : 0)) * 31) + (this.numberOfSiteCustomFields != null ? this.numberOfSiteCustomFields.hashCode() : 0)) * 31;
        if (this.numberOfTeldeRio != null) {
            valueHash = this.numberOfTeldeRio.hashCode();
        } else {
            valueHash = 0;
        }
        // lastSync is folded to an int by XOR-ing its high and low 32 bits, the same way
        // Long.hashCode does.
        hash = (((((hash + valueHash) * 31) + (this.completionNotes != null ? this.completionNotes.hashCode() : 0)) * 31) + ((int) (this.lastSync ^ (this.lastSync >>> 32)))) * 31;
        if (this.description != null) {
            valueHash = this.description.hashCode();
        } else {
            valueHash = 0;
        }
        hash = (hash + valueHash) * 31;
        // clientCode is compared in equals but not hashed here. That still gives equal records
        // equal hashes, but any field added to this hash must also be compared in equals.
        if (this.clientAccountType != null) {
            clientHash = this.clientAccountType.hashCode();
        } else {
            clientHash = 0;
        }
        hash = (hash + clientHash) * 31;
        if (this.clientId != null) {
            clientHash = this.clientId.hashCode();
        } else {
            clientHash = 0;
        }
        hash = (hash + clientHash) * 31;
        if (this.siteId != null) {
            siteHash = this.siteId.hashCode();
        } else {
            siteHash = 0;
        }
        hash = (hash + siteHash) * 31;
        if (this.siteName != null) {
            siteHash = this.siteName.hashCode();
        } else {
            siteHash = 0;
        }
        hash = (hash + siteHash) * 31;
        if (this.createdDateTime != null) {
            createdHash = this.createdDateTime.hashCode();
        } else {
            createdHash = 0;
        }
        // The timeline is left out, as equals ignores it: it is loaded only when getTimeline runs.
        hash = (hash + createdHash) * 31;
        // billingDetails is added after the last multiply, so its hash is added unscaled; a null
        // adds 0.
        if (this.billingDetails != null) {
            result = this.billingDetails.hashCode();
        }
        return hash + result;
    }

    /**
     * Replaces the stored timeline: deletes every StatusEventRecord row whose jobPk equals this
     * pk, then saves each given event. The delete must run first, or events just saved with this
     * jobPk would be removed along with the old ones. The events are saved as given, so their
     * jobPk must already equal pk for getTimeline to find them later.
     */
    public void setTimeline(List<StatusEventRecord> timeline) {
        this.timeline = timeline;
        SQLite.delete().from(StatusEventRecord.class).where(StatusEventRecord_Table.jobPk.equalTo(pk)).execute();
        ListBuilder.of(timeline).forEach(BaseModel::save);
    }

    public BillingDetailsRecord getBillingDetails() {
        return this.billingDetails;
    }

    public String getClientAccountType() {
        return this.clientAccountType;
    }

    public String getClientCode() {
        return this.clientCode;
    }

    public Long getClientId() {
        return this.clientId;
    }

    /**
     * Reads the inherited clientName field, which fillFrom sets from the model's client.
     */
    @Override
    public String getClientName() {
        return this.clientName;
    }

    public String getCompletionNotes() {
        return this.completionNotes;
    }

    public Date getCreatedDateTime() {
        return this.createdDateTime;
    }

    public String getDescription() {
        return this.description;
    }

    public Integer getNumberOfClientCustomFields() {
        return this.numberOfClientCustomFields;
    }

    public Integer getNumberOfJobCustomFields() {
        return this.numberOfJobCustomFields;
    }

    public Integer getNumberOfTeldeRio() {
        return this.numberOfTeldeRio;
    }

    public Integer getNumberOfSiteCustomFields() {
        return this.numberOfSiteCustomFields;
    }

    public Long getSiteId() {
        return this.siteId;
    }

    public String getSiteName() {
        return this.siteName;
    }

    public String getSpecialInstructions() {
        return this.specialInstructions;
    }

    public void setBillingDetails(BillingDetailsRecord billingDetails) {
        this.billingDetails = billingDetails;
    }

    @Override
    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setCompletionNotes(String completionNotes) {
        this.completionNotes = completionNotes;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSiteId(Long siteId) {
        this.siteId = siteId;
    }
}
