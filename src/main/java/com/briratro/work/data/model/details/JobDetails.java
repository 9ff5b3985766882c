/*
 * Holds the full record for one job, on top of the fields inherited from Work. That record covers
 * descriptive text, site and client references, files, photos, signatures, equipment, parts, a
 * status timeline, custom-field counts, billing data and a creation time. The JSON mapper fills
 * these public fields through the setters (timeline directly) and reads them back through the
 * getters. isValid adds checks of the client and of every list element to Work's own check. equals
 * and hashCode defer to Work's versions and then cover the same eighteen fields, which keeps the
 * two consistent.
 */
package com.briratro.work.data.model.details;

import app.model.converters.ISO8601Converter;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.briratro.work.data.model.Work;

import java.util.Date;
import java.util.List;

/**
 * Complete work details.
 *
 */
@JsonObject
public class JobDetails extends Work {

    @JsonField(name = "description")
    public String description;
    @JsonField(name = "specialInstructions")
    public String specialInstructions;
    @JsonField(name = "client")
    public ClientSummary client;
    /**
     * Boxed so that a missing or JSON null siteId stays null instead of becoming 0.
     */
    @JsonField(name = "siteId")
    public Long siteId;
    @JsonField(name = "files")
    public List<File> files;
    /**
     * Uses the same File type as files but is kept, parsed and validated as a separate list.
     */
    @JsonField(name = "photos")
    public List<File> photos;
    @JsonField(name = "signatures")
    public List<Signature> signatures;
    /**
     * Boxed Integer: null means the count was absent or null in the JSON, which is distinct from a
     * count of 0. The three counts below follow the same rule.
     */
    @JsonField(name = "numberOfJobCustomFields")
    public Integer numberOfJobCustomFields;
    @JsonField(name = "numberOfClientCustomFields")
    public Integer numberOfClientCustomFields;
    @JsonField(name = "numberOfSiteCustomFields")
    public Integer numberOfSiteCustomFields;
    @JsonField(name = "numberOfTeldeRio")
    public Integer numberOfTeldeRio;
    @JsonField(name = "equipment")
    public List<Equipment> equipment;
    @JsonField(name = "parts")
    public List<Part> parts;
    /**
     * Has no getter or setter here; the mapper, isValid, equals and hashCode all use the field
     * directly.
     */
    @JsonField(name = "timeline")
    public List<StatusEvent> timeline;
    @JsonField(name = "completionNotes")
    public String completionNotes;
    @JsonField(name = "siteName")
    public String siteName;
    /**
     * Read and written through ISO8601Converter instead of the mapper's default handling.
     */
    @JsonField(name = "createdDateTime", typeConverter = ISO8601Converter.class)
    public Date createdDateTime;
    @JsonField(name = "billingDetails")
    public BillingDetails billingDetails;

    /**
     * Keeps the inherited clientName in step with client: setting a client copies its name, and
     * setting null clears clientName as well.
     */
    public void setClient(ClientSummary client) {
        this.client = client;
        clientName = (client != null) ? client.getName() : null;
    }


    public BillingDetails getBillingDetails() {
        return this.billingDetails;
    }

    /**
     * Package-private, unlike the other setters; the mapper in the same package calls it when
     * parsing.
     */
    void setBillingDetails(BillingDetails billingDetails) {
        this.billingDetails = billingDetails;
    }

    public ClientSummary getClient() {
        return this.client;
    }

    public String getCompletionNotes() {
        return this.completionNotes;
    }

    public void setCompletionNotes(String completionNotes) {
        this.completionNotes = completionNotes;
    }

    public Date getCreatedDateTime() {
        return this.createdDateTime;
    }

    public void setCreatedDateTime(Date createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    public List<Equipment> getEquipment() {
        return this.equipment;
    }

    public void setEquipment(List<Equipment> equipment) {
        this.equipment = equipment;
    }

    public List<File> getFiles() {
        return this.files;
    }

    public void setFiles(List<File> files) {
        this.files = files;
    }

    public Integer getNumberOfClientCustomFields() {
        return this.numberOfClientCustomFields;
    }

    public void setNumberOfClientCustomFields(Integer numberOfClientCustomFields) {
        this.numberOfClientCustomFields = numberOfClientCustomFields;
    }

    public Integer getNumberOfJobCustomFields() {
        return this.numberOfJobCustomFields;
    }

    public void setNumberOfJobCustomFields(Integer numberOfJobCustomFields) {
        this.numberOfJobCustomFields = numberOfJobCustomFields;
    }

    public Integer getNumberOfTeldeRio() {
        return this.numberOfTeldeRio;
    }

    public void setNumberOfTeldeRio(Integer numberOfTeldeRio) {
        this.numberOfTeldeRio = numberOfTeldeRio;
    }

    public Integer getNumberOfSiteCustomFields() {
        return this.numberOfSiteCustomFields;
    }

    public void setNumberOfSiteCustomFields(Integer numberOfSiteCustomFields) {
        this.numberOfSiteCustomFields = numberOfSiteCustomFields;
    }

    public List<Part> getParts() {
        return this.parts;
    }

    public void setParts(List<Part> parts) {
        this.parts = parts;
    }

    public List<File> getPhotos() {
        return this.photos;
    }

    public void setPhotos(List<File> photos) {
        this.photos = photos;
    }

    public List<Signature> getSignatures() {
        return this.signatures;
    }

    public void setSignatures(List<Signature> signatures) {
        this.signatures = signatures;
    }

    public Long getSiteId() {
        return this.siteId;
    }

    public void setSiteId(Long siteId) {
        this.siteId = siteId;
    }

    public String getSiteName() {
        return this.siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getSpecialInstructions() {
        return this.specialInstructions;
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    /**
     * Plain negation of isValid, so it runs the full check on every call.
     */
    public boolean isInvalid() {
        return !isValid();
    }

    @Override
    public boolean isValid() {
        if (!super.isValid()) {
            return false;
        }
        if (client == null || !client.isValid()) {
            return false;
        }
        if (files != null) {
            for (File file : files) {
                if (!file.isValid()) {
                    return false;
                }
            }
        }
        if (photos != null) {
            for (File photo : photos) {
                if (!photo.isValid()) {
                    return false;
                }
            }
        }
        if (signatures != null) {
            for (Signature signature : signatures) {
                if (!signature.isValid()) {
                    return false;
                }
            }
        }
        if (equipment != null) {
            for (Equipment item : equipment) {
                if (!item.isValid()) {
                    return false;
                }
            }
        }
        if (parts != null) {
            for (Part part : parts) {
                if (!part.isValid()) {
                    return false;
                }
            }
        }
        if (timeline != null) {
            for (StatusEvent event : timeline) {
                if (!event.isValid()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only this class's fields, not the inherited Work fields. String fields are
        // wrapped in single quotes, so a null description prints as 'null'.
        return "JobDetails{"
                + "description='" + description + '\''
                + ", specialInstructions='" + specialInstructions + '\''
                + ", client=" + client
                + ", siteId=" + siteId
                + ", files=" + files
                + ", photos=" + photos
                + ", signatures=" + signatures
                + ", numberOfJobCustomFields=" + numberOfJobCustomFields
                + ", numberOfClientCustomFields=" + numberOfClientCustomFields
                + ", numberOfSiteCustomFields=" + numberOfSiteCustomFields
                + ", numberOfTeldeRio=" + numberOfTeldeRio
                + ", equipment=" + equipment
                + ", parts=" + parts
                + ", timeline=" + timeline
                + ", completionNotes='" + completionNotes + '\''
                + ", siteName='" + siteName + '\''
                + ", createdDateTime=" + createdDateTime
                + ", billingDetails=" + billingDetails
                + '}';
    }

    @Override
    public boolean equals(Object o) {
        // Uses getClass, so a JobDetails never equals a plain Work or a subclass instance. It also
        // requires Work's equals to pass before comparing this class's fields.
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
		if (!super.equals(o)){
			return false;
		}

        JobDetails that = (JobDetails) o;

        // Each field pair matches when both are null or when equals holds. Lists match only with
        // equal elements in the same order.
        if (description != null ? !description.equals(that.description) : that.description != null) {
            return false;
        }
        if (specialInstructions != null ? !specialInstructions.equals(that.specialInstructions) : that.specialInstructions != null) {
            return false;
        }
        if (client != null ? !client.equals(that.client) : that.client != null) {
            return false;
        }
        if (siteId != null ? !siteId.equals(that.siteId) : that.siteId != null) {
            return false;
        }
        if (files != null ? !files.equals(that.files) : that.files != null) {
            return false;
        }
        if (photos != null ? !photos.equals(that.photos) : that.photos != null) {
            return false;
        }
        if (signatures != null ? !signatures.equals(that.signatures) : that.signatures != null) {
            return false;
        }
        if (numberOfJobCustomFields != null ? !numberOfJobCustomFields.equals(that.numberOfJobCustomFields) : that.numberOfJobCustomFields != null) {
            return false;
        }
        if (numberOfClientCustomFields != null ? !numberOfClientCustomFields.equals(that.numberOfClientCustomFields) : that.numberOfClientCustomFields != null) {
            return false;
        }
        if (numberOfSiteCustomFields != null ? !numberOfSiteCustomFields.equals(that.numberOfSiteCustomFields) : that.numberOfSiteCustomFields != null) {
            return false;
        }
        if (numberOfTeldeRio != null ? !numberOfTeldeRio.equals(that.numberOfTeldeRio) : that.numberOfTeldeRio != null) {
            return false;
        }
        if (equipment != null ? !equipment.equals(that.equipment) : that.equipment != null) {
            return false;
        }
        if (parts != null ? !parts.equals(that.parts) : that.parts != null) {
            return false;
        }
        if (timeline != null ? !timeline.equals(that.timeline) : that.timeline != null) {
            return false;
        }
        if (completionNotes != null ? !completionNotes.equals(that.completionNotes) : that.completionNotes != null) {
            return false;
        }
        if (siteName != null ? !siteName.equals(that.siteName) : that.siteName != null) {
            return false;
        }
        if (createdDateTime != null ? !createdDateTime.equals(that.createdDateTime) : that.createdDateTime != null) {
            return false;
        }
        return billingDetails != null ? billingDetails.equals(that.billingDetails) : that.billingDetails == null;

    }

    @Override
    public int hashCode() {
        // Starts from Work's hash and folds in the same fields equals compares: it multiplies by
        // 31 before each addition and uses 0 for null, with int arithmetic wrapping on overflow.
        // For example, if Work's hash is h and only description d is set, the result is h·31^18 +
        // hash(d)·31^17.
        int result = super.hashCode();
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (specialInstructions != null ? specialInstructions.hashCode() : 0);
        result = 31 * result + (client != null ? client.hashCode() : 0);
        result = 31 * result + (siteId != null ? siteId.hashCode() : 0);
        result = 31 * result + (files != null ? files.hashCode() : 0);
        result = 31 * result + (photos != null ? photos.hashCode() : 0);
        result = 31 * result + (signatures != null ? signatures.hashCode() : 0);
        result = 31 * result + (numberOfJobCustomFields != null ? numberOfJobCustomFields.hashCode() : 0);
        result = 31 * result + (numberOfClientCustomFields != null ? numberOfClientCustomFields.hashCode() : 0);
        result = 31 * result + (numberOfSiteCustomFields != null ? numberOfSiteCustomFields.hashCode() : 0);
        result = 31 * result + (numberOfTeldeRio != null ? numberOfTeldeRio.hashCode() : 0);
        result = 31 * result + (equipment != null ? equipment.hashCode() : 0);
        result = 31 * result + (parts != null ? parts.hashCode() : 0);
        result = 31 * result + (timeline != null ? timeline.hashCode() : 0);
        result = 31 * result + (completionNotes != null ? completionNotes.hashCode() : 0);
        result = 31 * result + (siteName != null ? siteName.hashCode() : 0);
        result = 31 * result + (createdDateTime != null ? createdDateTime.hashCode() : 0);
        result = 31 * result + (billingDetails != null ? billingDetails.hashCode() : 0);
        return result;
    }
}
