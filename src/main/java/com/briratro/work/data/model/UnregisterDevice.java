/*
 * Carries a single device registration id under the JSON key registrationId. The field is public
 * and can also be reached through its accessors.
 */
package com.briratro.work.data.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class UnregisterDevice {

    @JsonField(name = "registrationId")
    public String registrationId;

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}
