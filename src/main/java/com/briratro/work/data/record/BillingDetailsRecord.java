/*
 * Holds one billing entry keyed by a text pk, copied field by field from a BillingDetails model
 * and persisted through the BaseModel it extends. createFrom is the way in from the model side.
 * The getters and setters let callers read and replace each value one at a time. Equality and
 * hashing cover every data field except pk, so two records stored under different keys compare
 * equal when their billing values match.
 */
package com.briratro.work.data.record;

import com.briratro.work.data.model.details.BillingDetails;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.math.BigDecimal;
import java.util.Date;

public class BillingDetailsRecord extends BaseModel {

  /**
   * Package-private with no getter or setter here. It is set by createFrom or by code in this
   * package, such as the table adapter when it loads a row.
   */
  String pk;

  /**
   * The table adapter stores this as 1 or 0 in an integer column, and a missing or null column
   * reads back as false.
   */
  public boolean isInvoiced;

  public Date invoiceDate;

  public Date dueDate;

  public String invoiceNumber;

  /**
   * BigDecimal.equals also compares scale, so amounts of 1.0 and 1.00 make two otherwise identical
   * records unequal.
   */
  public BigDecimal amountReceived;

  public String invoiceDescription;

  /**
   * Boxed Long, so null is a valid value both here and in equals and hashCode.
   */
  public Long invoiceId;

  public String accountTypeName;

  /**
   * The Date and BigDecimal references are shared, not copied, so later mutation of a Date inside
   * billingDetails shows in the record too. A null billingDetails throws NullPointerException on
   * the first field read.
   */
  public static BillingDetailsRecord createFrom(BillingDetails billingDetails, String pk) {
    BillingDetailsRecord billingDetailsRecord = new BillingDetailsRecord();
    billingDetailsRecord.pk = pk;
    billingDetailsRecord.isInvoiced = billingDetails.invoiced;
    billingDetailsRecord.invoiceDate = billingDetails.invoiceDate;
    billingDetailsRecord.dueDate = billingDetails.dueDate;
    billingDetailsRecord.invoiceNumber = billingDetails.invoiceNumber;
    billingDetailsRecord.amountReceived = billingDetails.amountReceived;
    billingDetailsRecord.invoiceDescription = billingDetails.invoiceDescription;
    billingDetailsRecord.invoiceId = billingDetails.invoiceId;
    billingDetailsRecord.accountTypeName = billingDetails.accountTypeName;
    return billingDetailsRecord;
  }

  /**
   * Each nullable field is compared null-safely: two nulls match, and a null against a value
   * fails.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    BillingDetailsRecord that = (BillingDetailsRecord) o;

    if (isInvoiced != that.isInvoiced) return false;
    if (invoiceDate != null ? !invoiceDate.equals(that.invoiceDate) : that.invoiceDate != null)
      return false;
    if (dueDate != null ? !dueDate.equals(that.dueDate) : that.dueDate != null) return false;
    if (invoiceNumber != null ? !invoiceNumber.equals(that.invoiceNumber)
        : that.invoiceNumber != null) {
      return false;
    }
    if (amountReceived != null ? !amountReceived.equals(that.amountReceived)
        : that.amountReceived != null) {
      return false;
    }
    if (invoiceDescription != null ? !invoiceDescription.equals(that.invoiceDescription)
        : that.invoiceDescription != null) {
      return false;
    }
    if (invoiceId != null ? !invoiceId.equals(that.invoiceId) : that.invoiceId != null) return false;
    return accountTypeName != null ? accountTypeName.equals(that.accountTypeName)
        : that.accountTypeName == null;
  }

  /**
   * Uses the same fields as equals, so equal records hash alike. It starts from 1 or 0 for
   * isInvoiced and folds each field in with multiplier 31, with a null field adding 0. Example:
   * invoiced with every other field null gives 1, 31, 961 and so on up to 27512614111, which wraps
   * in int arithmetic to 1742810335. A record that is not invoiced and has all fields null hashes
   * to 0.
   */
  @Override
  public int hashCode() {
    int result = (isInvoiced ? 1 : 0);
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
    return isInvoiced;
  }

  public void setAccountTypeName(String accountTypeName) {
    this.accountTypeName = accountTypeName;
  }

  public void setAmountReceived(BigDecimal amountReceived) {
    this.amountReceived = amountReceived;
  }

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

  public void setInvoiced(boolean invoiced) {
    isInvoiced = invoiced;
  }
}
