/*
 * Holds one invoice record as read from JSON: the invoiced flag, invoice and due dates, number,
 * description, id, account type name and amount received. The @JsonField annotations tie each
 * field to its JSON key, and the typeConverter entries pick the converters used for the dates and
 * the amount. equals and hashCode cover all eight fields and treat null as equal only to null. An
 * instance can therefore act as a map key or set member, as long as it is not changed after being
 * added.
 */
package com.briratro.work.data.model.details;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.model.converters.BigDecimalConverter;
import app.model.converters.ISO8601Converter;

import java.math.BigDecimal;
import java.util.Date;

@JsonObject
public class BillingDetails {

    /**
     * Called isInvoiced in JSON. The mapper writes this field directly because no setter exists,
     * so it has to stay reachable from that mapper's package.
     */
    @JsonField(name = "isInvoiced")
    public boolean invoiced;
    @JsonField(name = "invoiceDate", typeConverter = ISO8601Converter.class)
    public Date invoiceDate;
    @JsonField(name = "dueDate", typeConverter = ISO8601Converter.class)
    public Date dueDate;
    @JsonField(name = "invoiceNumber")
    public String invoiceNumber;
    @JsonField(name = "amountReceived", typeConverter = BigDecimalConverter.class)
    public BigDecimal amountReceived;
    @JsonField(name = "invoiceDescription")
    public String invoiceDescription;
    @JsonField(name = "invoiceId")
    public Long invoiceId;
    @JsonField(name = "accountTypeName")
    public String accountTypeName;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() rather than using instanceof means an instance of a subclass is
        // never equal to a BillingDetails.
        if (o == null || getClass() != o.getClass()) return false;

        BillingDetails that = (BillingDetails) o;

        if (invoiced != that.invoiced) return false;
        // Date.equals compares the instant in milliseconds, so two dates on the same day but at
        // different times are unequal.
        if (invoiceDate != null ? !invoiceDate.equals(that.invoiceDate) : that.invoiceDate != null)
            return false;
        if (dueDate != null ? !dueDate.equals(that.dueDate) : that.dueDate != null) return false;
        if (invoiceNumber != null ? !invoiceNumber.equals(that.invoiceNumber) : that.invoiceNumber != null)
            return false;
        // BigDecimal.equals also checks scale, so amounts of 5.0 and 5.00 make two otherwise
        // identical records unequal.
        if (amountReceived != null ? !amountReceived.equals(that.amountReceived) : that.amountReceived != null)
            return false;
        if (invoiceDescription != null ? !invoiceDescription.equals(that.invoiceDescription) : that.invoiceDescription != null)
            return false;
        if (invoiceId != null ? !invoiceId.equals(that.invoiceId) : that.invoiceId != null)
            return false;
        return accountTypeName != null ? accountTypeName.equals(that.accountTypeName) : that.accountTypeName == null;

    }

    @Override
    public int hashCode() {
        // Starts from the flag and folds in each field with the multiply-by-31 step, counting null
        // as 0, in the same order equals checks them. Example: invoiced true and every other field
        // null gives 1, then 31, 961 and so on up to 31 to the seventh power, which overflows int
        // and wraps to 1742810335. Invoiced false with all fields null gives 0.
        int result = (invoiced ? 1 : 0);
        result = 31 * result + (invoiceDate != null ? invoiceDate.hashCode() : 0);
        result = 31 * result + (dueDate != null ? dueDate.hashCode() : 0);
        result = 31 * result + (invoiceNumber != null ? invoiceNumber.hashCode() : 0);
        result = 31 * result + (amountReceived != null ? amountReceived.hashCode() : 0);
        result = 31 * result + (invoiceDescription != null ? invoiceDescription.hashCode() : 0);
        result = 31 * result + (invoiceId != null ? invoiceId.hashCode() : 0);
        result = 31 * result + (accountTypeName != null ? accountTypeName.hashCode() : 0);
        return result;
    }

    public String getAccountTypeName() {
        return accountTypeName;
    }

    public BigDecimal getAmountReceived() {
        return amountReceived;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public Date getInvoiceDate() {
        return invoiceDate;
    }

    public String getInvoiceDescription() {
        return invoiceDescription;
    }

    public Long getInvoiceId() {
        return invoiceId;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public boolean isInvoiced() {
        return invoiced;
    }

    public void setAccountTypeName(String accountTypeName) {
        this.accountTypeName = accountTypeName;
    }

    public void setAmountReceived(BigDecimal amountReceived) {
        this.amountReceived = amountReceived;
    }

    /**
     * The Date reference is kept as passed. Later changes the caller makes to that Date object
     * also change this record and its hashCode.
     */
    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public void setInvoiceDate(Date invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public void setInvoiceDescription(String invoiceDescription) {
        this.invoiceDescription = invoiceDescription;
    }

    public void setInvoiceId(Long invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    @Override
    public String toString() {
        // The first label uses the JSON key isInvoiced. String fields are wrapped in single quotes
        // and the others are not, so a null number prints as 'null' while a null date prints as
        // null.
        return "BillingDetails{" +
                "isInvoiced=" + invoiced +
                ", invoiceDate=" + invoiceDate +
                ", dueDate=" + dueDate +
                ", invoiceNumber='" + invoiceNumber + '\'' +
                ", amountReceived=" + amountReceived +
                ", invoiceDescription='" + invoiceDescription + '\'' +
                ", invoiceId=" + invoiceId +
                ", accountTypeName='" + accountTypeName + '\'' +
                '}';
    }
}
