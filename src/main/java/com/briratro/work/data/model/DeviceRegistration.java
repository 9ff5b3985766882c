/*
 * Describes one device registration sent as JSON: an id string, a fixed compatibility version, a
 * platform code and a readable device name. The no-argument constructor leaves every field at its
 * default for the JSON mapper to fill. The one-argument constructor sets the constants and builds
 * the device name from the Android Build fields.
 */
package com.briratro.work.data.model;

import android.os.Build;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class DeviceRegistration {

    private static final int PLATFORM_ANDROID_ID = 1;

    private static final double COMPATIBILITY_VERSION = 1.0;

    @JsonField(name = "registrationId")
    public String registrationId;

    @JsonField(name = "compatibilityVersion")
    public double compatibilityVersion;

    @JsonField(name = "platform")
    public Integer platform;

    @JsonField(name = "deviceName")
    public String deviceName;

    public DeviceRegistration() {
    }

    /**
     * Uppercases the first letter at the start and the first letter after any whitespace, and
     * copies all other characters unchanged. A non-letter does not end the wait for a letter, so
     * "samsung 9x-pro" becomes "Samsung 9X-pro".
     */
    private static String capitalizeWords(String str){
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        StringBuilder phrase = new StringBuilder();
        boolean capitaliseNextLetter = true;

        for (char c : str.toCharArray()) {
            if (capitaliseNextLetter && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitaliseNextLetter = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitaliseNextLetter = true;
            }
            phrase.append(c);
        }
        return phrase.toString();
    }

    /**
     * @return The concatenated manufacturer + model
     */
    public static String buildDeviceName() {
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            if (manufacturer != null && model != null) {
                    // startsWith is case-sensitive. A model that already begins with the
                    // manufacturer is used alone, so "Google" with "Google Pixel" gives "Google
                    // Pixel". Otherwise the capitalized manufacturer is prefixed to the unchanged
                    // model.
                    if (model.startsWith(manufacturer)) {
                        return capitalizeWords(model);
                    } else {
                        return capitalizeWords(manufacturer) + " " + model;
                    }
                } else {
                    // Fallback when the build info is missing
                    return "SHODDY HANDSET XXX";
                }
    }

    public DeviceRegistration(String registrationId) {
        this.registrationId = registrationId;
        compatibilityVersion = COMPATIBILITY_VERSION;
        platform = PLATFORM_ANDROID_ID;
        deviceName = buildDeviceName();
    }

    public double getCompatibilityVersion() {
        return compatibilityVersion;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public Integer getPlatform() {
        return platform;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}
