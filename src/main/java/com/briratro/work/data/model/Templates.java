/*
 * Holds an invoice job template string, read from JSON and passed between Android components as a
 * Parcelable. Only invoiceJob is mapped to JSON, written to the parcel and used by equals and
 * hashCode. The id field takes part in none of these.
 */
package com.briratro.work.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class Templates extends com.raizlabs.android.dbflow.structure.b_2 implements Parcelable {

    @JsonField(name = "invoiceJob")
    private String invoiceJob;

    private long id = 0;

    public Templates() {}

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Templates templates = (Templates) o;

        // The class must match exactly, and two templates match when both invoiceJob values are
        // null or equal.
        return invoiceJob != null ? invoiceJob.equals(templates.invoiceJob) : templates.invoiceJob == null;

    }


    public String getInvoiceJob() {
        return invoiceJob;
    }

    public void setInvoiceJob(String invoiceJob) {
        this.invoiceJob = invoiceJob;
    }

    /**
     * Rebuilds a Templates from the single string that writeToParcel stores.
     */
    public static final Creator<Templates> CREATOR = new Creator<Templates>() {
        @Override
        public Templates createFromParcel(Parcel in) {
            return new Templates(in);
        }

        @Override
        public Templates[] newArray(int size) {
            return new Templates[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals, with 0 for a null invoiceJob.
        return invoiceJob != null ? invoiceJob.hashCode() : 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(invoiceJob);
    }

    protected Templates(Parcel in) {
        // Reads back only invoiceJob, matching writeToParcel, so id keeps its initial value.
        invoiceJob = in.readString();
    }

    public long getId() {
        return id;
    }

    // The id is always kept at 0; the given value is ignored
    public void setId(long value) {
       id = 0;
    }
}
