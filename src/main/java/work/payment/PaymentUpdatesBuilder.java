/*
 * Fluent builder for payment update records. Unset fields keep defaults of an empty job pk,
 * payment type -1, amount zero, and empty reference and notes. Each build call creates a new
 * record marked NOT_SYNCED, so the builder can be reused.
 */
package work.payment;

import com.briratro.work.data.record.PaymentTypeRecord;
import com.briratro.work.data.record.updates.PaymentUpdatesRecord;
import com.briratro.work.data.record.updates.UpdateSyncStatus;

import java.math.BigDecimal;

public class PaymentUpdatesBuilder {
    private String jobPk = "";
    /**
     * Stays -1 unless withPaymentType is called.
     */
    private int paymentTypeId = -1;
    private BigDecimal amount = new BigDecimal("0");
    private String referenceNumber = "";
    private String notes = "";

    public PaymentUpdatesRecord build() {
        PaymentUpdatesRecord paymentUpdatesRecord = new PaymentUpdatesRecord();
        paymentUpdatesRecord.setJobPk(jobPk);
        paymentUpdatesRecord.setPaymentTypeId(paymentTypeId);
        paymentUpdatesRecord.setAmount(amount);
        paymentUpdatesRecord.setReferenceNumber(referenceNumber);
        paymentUpdatesRecord.setNotes(notes);
        // Every record built starts as not synced, regardless of the other values.
        paymentUpdatesRecord.setUpdateSyncStatus(UpdateSyncStatus.NOT_SYNCED);

        return paymentUpdatesRecord;
    }

    public PaymentUpdatesBuilder withAmount(BigDecimal amount) {
        this.amount = amount;
        return this;
    }

    public PaymentUpdatesBuilder withJobPk(String jobPk) {
        this.jobPk = jobPk;
        return this;
    }

    public PaymentUpdatesBuilder withNotes(String notes) {
        this.notes = notes;
        return this;
    }

    public PaymentUpdatesBuilder withPaymentType(PaymentTypeRecord paymentType) {
        // Reads the type's id and narrows it with intValue, so paymentType and its id must be
        // non-null.
        this.paymentTypeId = paymentType.getId().intValue();
        return this;
    }

    public PaymentUpdatesBuilder withReferenceNumber(String reference) {
        referenceNumber = reference;
        return this;
    }
}
