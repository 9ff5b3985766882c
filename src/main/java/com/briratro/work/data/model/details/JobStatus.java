/*
 * Holds one job status entry as a numeric id, a name and the canSelect flag; the JSON mapper fills
 * it through the setters and reads it back through the getters.
 */
package com.briratro.work.data.model.details;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The possible job statuses.
 *
 */
@JsonObject
public class JobStatus {

    /**
     * Primitive, so it stays 0 when the JSON omits id; canSelect likewise stays false when
     * omitted.
     */
    @JsonField(name = "id")
    public long id;
    @JsonField(name = "name")
    public String name;
    @JsonField(name = "canSelect")
    public boolean canSelect;

    public long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public boolean isCanSelect() {
        return this.canSelect;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

}
