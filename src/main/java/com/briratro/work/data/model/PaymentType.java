/*
 * Holds a payment type's numeric id and description for JSON exchange. Either may be null.
 */
package com.briratro.work.data.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class PaymentType {

    /**
     * Boxed, so an absent or null id stays distinct from 0.
     */
    @JsonField(name = "id")
    private Long id;

    @JsonField(name = "description")
    private String description;

    public String getDescription() {
        return description;
    }

    public Long getId() {
        return id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
