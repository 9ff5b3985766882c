/*
 * Holds the six parts of a postal address as public, nullable strings that the JSON mapper fills
 * directly and the getters expose. getFullAddress joins the parts into one display line, and
 * toString reuses it. equals and hashCode compare all six raw parts, so two addresses that print
 * the same may still differ, for example one with a null state and one with an empty state.
 */
package com.briratro.work.data.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.Objects;

/**
 * A postal address of a job or site. Any part may be null.
 */
@JsonObject
public class Address implements Serializable {
    @JsonField(name = "addressLine1")
    public String addressLine1;

    @JsonField(name = "addressLine2")
    public String addressLine2;

    @JsonField(name = "suburb")
    public String suburb;

    @JsonField(name = "state")
    public String state;

    @JsonField(name = "postcode")
    public String postcode;

    @JsonField(name = "country")
    public String country;

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getSuburb() {
        return suburb;
    }

    public String getState() {
        return state;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getCountry() {
        return country;
    }

    /**
     * The non-empty parts in order, separated by ", "; an empty string when all are empty.
     */
    public String getFullAddress() {
        StringBuilder builder = new StringBuilder();
        // The array fixes the display order: the two street lines first, then suburb, state,
        // postcode and country.
        for (String part : new String[]{addressLine1, addressLine2, suburb, state, postcode, country}) {
            // Whitespace-only parts are dropped and kept parts are trimmed; for example " 1 Main
            // St ", null, "Springfield", "", "2000", null gives "1 Main St, Springfield, 2000".
            if (part != null && part.trim().length() > 0) {
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(part.trim());
            }
        }
        return builder.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof keeps a subclass instance from equalling
        // an Address.
        if (o == null || getClass() != o.getClass()) return false;
        Address that = (Address) o;
        return Objects.equals(addressLine1, that.addressLine1)
                && Objects.equals(addressLine2, that.addressLine2)
                && Objects.equals(suburb, that.suburb)
                && Objects.equals(state, that.state)
                && Objects.equals(postcode, that.postcode)
                && Objects.equals(country, that.country);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal addresses hash alike.
        return Objects.hash(addressLine1, addressLine2, suburb, state, postcode, country);
    }

    @Override
    public String toString() {
        return "Address{" + getFullAddress() + '}';
    }
}
