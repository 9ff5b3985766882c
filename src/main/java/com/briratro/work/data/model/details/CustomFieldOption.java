/*
 * Holds one option with a numeric id and a name, read from JSON by its mapper. isValid needs both
 * values present and logs the instance when either is missing, and areAllValid applies that check
 * across a list. equals and hashCode use exactly id and name, so two options with the same pair
 * compare equal.
 */
package com.briratro.work.data.model.details;

import app.util2.Logger2;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class CustomFieldOption extends com.raizlabs.android.dbflow.structure.b_2 {

    @JsonField(name = "id")
    private Long id;

    @JsonField(name = "name")
    private String name;

    public CustomFieldOption() {
    }

    /**
     * Returns false for a null list and true for an empty one, and otherwise stops at the first
     * invalid option. For example, [{id=1,name=A},{id=null,name=B}] returns false and logs only
     * the second option. A null element throws NullPointerException when isValid is called on it.
     */
    public static boolean areAllValid(List<CustomFieldOption> options) {
        if (options == null) {
            return false;
        }

        if (options.isEmpty()) {
            return true;
        }

        for (int i = 0; i < options.size(); i++) {
            if (!options.get(i).isValid()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CustomFieldOption that = (CustomFieldOption) o;

        // Null-safe comparison: two null ids count as equal, and a null id never equals a non-null
        // one.
        if (id != null ? !id.equals(that.id) : that.id != null) {
            return false;
        }
        return name != null ? name.equals(that.name) : that.name == null;

    }

    @Override
    public int hashCode() {
        // Folds id and then name with multiplier 31, and a null value counts as 0: id=1L and
        // name=null give 31*1+0 = 31.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    public boolean isValid() {
        boolean isValid = name != null && id != null;

        if (!isValid) {
            Logger2.debug("CustomFieldOption", "CustomFieldOption is not valid: " + this);
        }

        return isValid;
    }

    @Override
    public String toString() {
        return "CustomFieldOptionRecord{" +
                "id=" + id +
                ", name='" + name + '\'' +
                "} " + super.toString();
    }


    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setName(final String name) {
        this.name = name;
    }
}
