package com.briratro.work.data.model.details;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The metadata sent when a job file is renamed.
 */
@JsonObject
public class FileMetadata {

    @JsonField(name = "displayName")
    public String displayName;

    /**
     * Leaves displayName null. The JSON mapper builds instances through this before filling fields.
     */
    public FileMetadata() {
    }

    public FileMetadata(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
