/*
 * Assembles an InvoiceRequest for one work order number from three sources: saved invoice edits
 * from InvoiceUpdatesDao, the work record and parts from JobDetailsRepository, and tax rates from
 * TaxRateModel. buildInvoiceRequest is the only public entry point; it calls the private helpers,
 * each of which reads one source, and sets every field of the request. The builder keeps no state
 * between calls beyond the three sources given to its constructor.
 */
package com.briratro.work.data.model.invoice;

import com.briratro.work.data.model.TaxRate;
import com.briratro.work.data.model.details.Part;
import com.briratro.work.data.record.WorkRecord;
import com.briratro.work.data.record.updates.InvoiceUpdatesRecord;

import app.work.repository.JobDetailsRepository;
import app.work.repository.TaxRateModel;

import app.data.updates.InvoiceUpdatesDao;

import app.util2.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class InvoiceRequestBuilder {

    private final InvoiceUpdatesDao invoiceUpdates;
    private final TaxRateModel taxRates;
    private final JobDetailsRepository jobRepository;

    public InvoiceRequestBuilder(
            InvoiceUpdatesDao updates,
            TaxRateModel taxRates,
            JobDetailsRepository jobDetailsRepository
    ) {
        this.invoiceUpdates = updates;
        this.taxRates = taxRates;
        this.jobRepository = jobDetailsRepository;
    }

    /**
     * Copies a part's fields one to one, narrowing its id and productId through intValue; the tax
     * fields come from the rate looked up by the part's taxRateId.
     */
    private JobItem toJobItem(final Part part) {
        JobItem result = new JobItem();

        result.setId(part.getId().intValue());
        result.setProductId(part.getProductId().intValue());
        result.setName(part.getName());
        result.setType(part.getType());
        result.setPartNumber(part.getPartNumber());
        result.setDescription(part.getDescription());
        result.setQuantity(part.getQuantity());
        result.setPriceWithDiscountExTax(part.getPriceWithDiscountExTax());
        result.setPriceWithDiscountAndTax(part.getPriceWithDiscountAndTax());
        result.setSupplierCost(part.getSupplierCost());
        result.setMarginPercentage(part.getMarginPercentage());
        result.setDiscountAmount(part.getDiscountAmount());
        result.setDiscountType(part.getDiscountType());
        result.setDiscountValue(part.getDiscountValue());

        // When no rate is found, the three tax fields stay null, and JobItem$$JsonObjectMapper
        // then leaves them out of the JSON.
        TaxRate taxRate = taxRates.getTaxRate(part.getTaxRateId());
        if (taxRate != null) {
            result.setTaxRateId(taxRate.getId().intValue());
            result.setTaxPercentage(taxRate.getRate());
            result.setTaxName(taxRate.getName());
        }

        return result;
    }

    // Photos and documents are both sent as document ids.
    private List<String> collectDocumentIds(final InvoiceUpdatesRecord local) {
        List<String> results = new ArrayList<>();

        // Photos are added first, then documents; for example, photos [5, 7] and documents [9]
        // give ["5", "7", "9"].
        for (Long id : CommonUtils.nullToEmptyList(local.getPhotoIds())) {
            results.add(String.valueOf(id));
        }

        for (Long id : CommonUtils.nullToEmptyList(local.getDocumentIds())) {
            results.add(String.valueOf(id));
        }

        return results;
    }

    private long getRecordId(final String woNumber) {
        WorkRecord record = jobRepository.getWorkRecord(woNumber);
        // Returns 0 when the repository has no work record for this number.
        return record != null ? record.getId() : 0L;
    }

    private List<JobItem> loadJobItems(final String woNumber) {
        final List<JobItem> results = new ArrayList<>();

        // One JobItem is built per part, in the order the repository returns them.
        for (Part part : jobRepository.getParts(woNumber)) {
            results.add(toJobItem(part));
        }

        return results;
    }

    public InvoiceRequest buildInvoiceRequest(final String woNumber) {
        final InvoiceRequest result = new InvoiceRequest();

        // local is used without a null check, so an invoice-updates record must exist for woNumber
        // or the following lines throw NullPointerException.
        InvoiceUpdatesRecord local = invoiceUpdates.getByNumber(woNumber);

        result.setJobId(getRecordId(woNumber));
        result.setInvoiceDate(local.getInvoiceDate());
        result.setDueDate(local.getDueDate());
        result.setJobItems(loadJobItems(woNumber));
        result.setDocumentIds(collectDocumentIds(local));
        // The recipient list is stored as returned, not copied into a new list.
        result.setToEmailAddresses(local.getEmailRecipients());
        result.setInvoiceNotes(local.getInvoiceNotes());
        result.setEmailBody(local.getEmailBody());

        return result;
    }

}
