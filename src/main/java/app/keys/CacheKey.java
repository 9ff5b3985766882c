/*
 * Value key made of a name, an ErrorCategory owner and an int version. equals and hashCode use all
 * three fields, so equal keys hash alike. The two-argument constructor fills version with -1.
 */
package app.keys;

import app.error.ErrorCategory;

public class CacheKey {

    private String name;
    private ErrorCategory owner;
    private int version;

    public CacheKey(String name, ErrorCategory owner) {
        this(name, owner, -1);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CacheKey)) return false;
        CacheKey that = (CacheKey) o;
        // owner is compared with ==, so two distinct owner objects never match; name may be null
        // on both sides and still match.
        return version == that.version && owner == that.owner && (name != null ? name.equals(that.name) : that.name == null);
    }

    @Override public int hashCode() {
        // Example: version 2 with null owner and name gives 2*31=62, plus 0, times 31 = 1922, plus
        // 0 = 1922.
        int result = version * 31;
        result = result + (owner != null ? owner.hashCode() : 0);
        result = result * 31;
        result = result + (name != null ? name.hashCode() : 0);
        return result;
    }

    public CacheKey(String name, ErrorCategory owner, int version) {
        this.name = name;
        this.owner = owner;
        this.version = version;
    }

    public ErrorCategory getOwner() {
        return owner;
    }

    public int getVersion() {
        return version;
    }

    public String getName() {
        return name;
    }
}
