/*
 * Adds a field worker to the job details data, with equality and hashing that combine the
 * inherited state with that worker.
 */
package com.briratro.work.data.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.briratro.work.data.model.details.JobDetails;

@JsonObject
public class PastJobDetails extends JobDetails {

    @JsonField(name = "fieldworker")
    FieldWorker fieldWorker;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof check alone does not reject subclasses. super.equals then compares the
        // inherited fields.
        if (!(o instanceof PastJobDetails)) return false;
        if (!super.equals(o)) return false;

        PastJobDetails that = (PastJobDetails) o;

        // The comparison is null-safe: two null workers match, but a null and a non-null worker do
        // not.
        return fieldWorker != null ? fieldWorker.equals(that.fieldWorker) : that.fieldWorker == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds the worker's hash into the parent's with the multiplier 31. A null worker
        // contributes 0.
        result = 31 * result + (fieldWorker != null ? fieldWorker.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The own field comes first, and the parent's text is appended after the closing brace.
        return "PastJobDetails{" +
                "fieldWorker=" + fieldWorker +
                '}' + super.toString();
    }

    public FieldWorker getFieldWorker() {
        return fieldWorker;
    }

    public void setFieldWorker(FieldWorker fieldWorker) {
        this.fieldWorker = fieldWorker;
    }
}
