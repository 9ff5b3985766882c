/*
 * Holds the fields of an OAuth token response as public, nullable values that the JSON mapper sets
 * directly. expiresIn is a Long, so a missing expires_in stays null rather than becoming 0.
 */
package com.briratro.work.data.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The OAuth token returned by connect/token. The Authorization header is built from tokenType and
 * accessToken.
 */
@JsonObject
public class AuthToken {

    @JsonField(name = "access_token")
    public String accessToken;

    @JsonField(name = "token_type")
    public String tokenType;

    @JsonField(name = "expires_in")
    public Long expiresIn;

    @JsonField(name = "scope")
    public String scope;

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public Long getExpiresIn() {
        return expiresIn;
    }

    public String getScope() {
        return scope;
    }
}
