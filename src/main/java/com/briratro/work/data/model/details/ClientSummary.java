/*
 * Holds a client's id, name, account type and client code as read from JSON, with equals and
 * hashCode based on all four values. isValid reports whether the three required fields are present
 * and logs the record when they are not; clientCode is not required.
 */
package com.briratro.work.data.model.details;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.util2.Logger2;

@JsonObject
public class ClientSummary {

    @JsonField(name = "id")
    Long id;
    @JsonField(name = "name")
    String name;
    @JsonField(name = "accountType")
    String accountType;
    @JsonField(name = "clientCode")
    String clientCode;

    /**
     * Returns true only when id, name and accountType are all non-null. Example: a summary with id
     * 7 and a name but a null accountType returns false and sends its toString text to
     * Logger2.debug.
     */
    public boolean isValid() {
        boolean isValid = this.id != null &&
                this.name != null &&
                this.accountType != null;

        if (!isValid) {
            Logger2.debug("ClientSummary", "ClientSummary is not valid: " + this);
        }

        return isValid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() keeps a subclass instance from ever equaling a ClientSummary.
        if (o == null || getClass() != o.getClass()) return false;

        ClientSummary that = (ClientSummary) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (accountType != null ? !accountType.equals(that.accountType) : that.accountType != null)
            return false;
        return clientCode != null ? clientCode.equals(that.clientCode) : that.clientCode == null;

    }

    @Override
    public int hashCode() {
        // Null fields count as 0. With only id set to 1 and the rest null, the result is 1
        // multiplied by 31 three times, which is 29791.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (accountType != null ? accountType.hashCode() : 0);
        result = 31 * result + (clientCode != null ? clientCode.hashCode() : 0);
        return result;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getClientCode() {
        return clientCode;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // isValid logs this text, so it shows every field, with null strings printed as 'null'
        // inside quotes.
        return "ClientSummary{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", accountType='" + accountType + '\'' +
                ", clientCode='" + clientCode + '\'' +
                '}';
    }
}
