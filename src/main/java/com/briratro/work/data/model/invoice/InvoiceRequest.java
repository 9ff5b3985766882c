/*
 * Holds one invoice request: the job's numeric id, the invoice and due dates, the line items,
 * photo and document ids as strings, the recipient addresses, the notes and the e-mail body.
 * InvoiceRequestBuilder fills it through the setters, and InvoiceRequest$$JsonObjectMapper reads
 * and writes it only through these getters and setters.
 */
package com.briratro.work.data.model.invoice;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.Date;
import java.util.List;

import app.model.converters.ISO8601Converter;

@JsonObject
public class InvoiceRequest {

    /**
     * Primitive, so an unset id is 0; the builder also stores 0 when no work record is found.
     */
    @JsonField(name = "jobId")
    long jobId;

    @JsonField(name = "invoiceDate", typeConverter = ISO8601Converter.class)
    Date invoiceDate;

    @JsonField(name = "dueDate", typeConverter = ISO8601Converter.class)
    Date dueDate;

    @JsonField(name = "jobItems")
    List<JobItem> jobItems;

    /**
     * Photo ids come before document ids, each written as its decimal string.
     */
    @JsonField(name = "documentIds")
    List<String> documentIds;

    @JsonField(name = "toEmailAddresses")
    List<String> toEmailAddresses;

    @JsonField(name = "invoiceNotes")
    String invoiceNotes;

    @JsonField(name = "emailBody")
    String emailBody;

    /**
     * Getters return the stored list itself and setters keep the caller's list, so later changes
     * to either show up in this request.
     */
    public List<String> getDocumentIds() {
        return documentIds;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public String getEmailBody() {
        return emailBody;
    }

    public Date getInvoiceDate() {
        return invoiceDate;
    }

    public String getInvoiceNotes() {
        return invoiceNotes;
    }

    public long getJobId() {
        return jobId;
    }

    public List<JobItem> getJobItems() {
        return jobItems;
    }

    public List<String> getToEmailAddresses() {
        return toEmailAddresses;
    }

    public void setDocumentIds(List<String> documentIds) {
        this.documentIds = documentIds;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public void setEmailBody(String emailBody) {
        this.emailBody = emailBody;
    }

    public void setInvoiceDate(Date invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public void setInvoiceNotes(String invoiceNotes) {
        this.invoiceNotes = invoiceNotes;
    }

    public void setJobId(long jobId) {
        this.jobId = jobId;
    }

    public void setJobItems(List<JobItem> jobItems) {
        this.jobItems = jobItems;
    }

    public void setToEmailAddresses(List<String> toEmailAddresses) {
        this.toEmailAddresses = toEmailAddresses;
    }
}
