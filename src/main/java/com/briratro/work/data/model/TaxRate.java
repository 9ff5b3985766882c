/*
 * Describes a tax rate with an id, a name, a numeric rate and default and active flags, read from
 * and written to JSON. Every property is boxed, so each may be null when the source omits it.
 * equals, hashCode and toString all cover the same five fields.
 */
package com.briratro.work.data.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class TaxRate extends com.raizlabs.android.dbflow.structure.b_2 {

    @JsonField(name = "id")
    private Integer id;

    @JsonField(name = "name")
    private String name;

    /**
     * A Double rather than a double, so a rate missing from JSON stays null instead of 0.0.
     */
    @JsonField(name = "rate")
    private Double rate;

    /**
     * Package-private rather than private, so the JSON mapper assigns the two flags directly.
     */
    @JsonField(name = "isDefault")
    Boolean isDefault;

    @JsonField(name = "isActive")
    Boolean isActive;


    /**
     * Builds a rate in code rather than from JSON. The constructor stores its arguments unchanged.
     */
    public TaxRate(Integer id, String name, Double rate, Boolean isDefault, Boolean isActive) {
        this.id = id;
        this.name = name;
        this.rate = rate;
        this.isDefault = isDefault;
        this.isActive = isActive;
    }

    public Integer getId() {
        return id;
    }

    public Double getRate() {
        return rate;
    }

    /**
     * The JSON mapper needs this constructor: it creates an empty instance and fills it key by
     * key.
     */
    public TaxRate() {
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class must match exactly. Each field is then compared null-safely: two nulls match,
        // and a null never matches a value.
        if (o == null || getClass() != o.getClass()) return false;

        TaxRate taxRate = (TaxRate) o;

        if (name != null ? !name.equals(taxRate.name) : taxRate.name != null) return false;
        if (rate != null ? !rate.equals(taxRate.rate) : taxRate.rate != null) return false;
        if (id != null ? !id.equals(taxRate.id) : taxRate.id != null) return false;
        if (isDefault != null ? !isDefault.equals(taxRate.isDefault) : taxRate.isDefault != null)
            return false;
        return isActive != null ? isActive.equals(taxRate.isActive) : taxRate.isActive == null;

    }

    @Override
    public int hashCode() {
        // Hashes the same five fields as equals with the multiplier 31, each null contributing 0,
        // so equal rates hash alike.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (rate != null ? rate.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (isDefault != null ? isDefault.hashCode() : 0);
        result = 31 * result + (isActive != null ? isActive.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Every value is quoted, numbers and nulls included, for example rate='0.2' or id='null'.
        return "TaxRate{" +
                "name='" + name + '\'' +
                ", rate='" + rate + '\'' +
                ", isDefault='" + isDefault + '\'' +
                ", isActive='" + isActive + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
