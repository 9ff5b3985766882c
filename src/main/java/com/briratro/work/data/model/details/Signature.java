/*
 * Holds a signature record made of a numeric id, the uri of the signature file and the signer's
 * name, mapped to JSON by its LoganSquare annotations. Equality, hashing and validity all look at
 * these same three fields.
 */
package com.briratro.work.data.model.details;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.util2.Logger2;

@JsonObject
public class Signature extends com.raizlabs.android.dbflow.structure.b_2 {

    @JsonField(name = "id")
    private Long id;

    @JsonField(name = "uri")
    private String uri;

    @JsonField(name = "signedBy")
    private String signedBy;

    public Signature() {
    }

    public Signature(Long id, String uri, String signedBy) {
        this.id = id;
        this.uri = uri;
        this.signedBy = signedBy;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSignedBy() {
        return signedBy;
    }

    public void setSignedBy(String signedBy) {
        this.signedBy = signedBy;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    /**
     * Returns the text from the last dot to the end of uri, dot included. For example,
     * "sig/123.png" gives ".png", and a uri with no dot, or a null uri, gives null.
     */
    public String getFileExtension() {
        if (uri != null) {
            int dotPos = uri.lastIndexOf(".");
            if (dotPos != -1) {
                return uri.substring(dotPos);
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass rather than instanceof means a subclass instance is never equal to a
        // Signature.
        if (o == null || getClass() != o.getClass()) return false;

        Signature signature = (Signature) o;

        if (id != null ? !id.equals(signature.id) : signature.id != null) return false;
        if (uri != null ? !uri.equals(signature.uri) : signature.uri != null) return false;
        return !(signedBy != null ? !signedBy.equals(signature.signedBy) : signature.signedBy != null);
    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals with the usual 31 multiplier, so equal
        // signatures hash alike, and null fields count as 0.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (uri != null ? uri.hashCode() : 0);
        result = 31 * result + (signedBy != null ? signedBy.hashCode() : 0);
        return result;
    }

    /**
     * Determines whether object contains the minimum required attributes.
     *
     * @return true, if object is valid, and false otherwise
     */
    public boolean isValid() {
        // All three fields must be set; an object that fails is logged with its toString before
        // false is returned.
        if (id != null && uri != null && signedBy != null) {
            return true;
        }
        Logger2.debug("Signature", "Signature is not valid: " + this);
        return false;
    }

    @Override
    public String toString() {
        return "Signature{" +
                "id=" + id +
                ", uri='" + uri + '\'' +
                ", signedBy='" + signedBy + '\'' +
                "} " + super.toString();
    }
}
