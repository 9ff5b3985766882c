/*
 * Abstract value provider whose equals and hashCode depend only on the runtime class and the key;
 * TypeOneItem and TypeTwoItem supply getValue.
 */
package app.billing;

import app.base.ui.ValueProvider;

public abstract class KeyedItem extends ValueProvider {

    private String key;

    KeyedItem() {}

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a TypeOneItem and a TypeTwoItem with the same key are never
        // equal.
        if (o == null || getClass() != o.getClass()) return false;

        KeyedItem that = (KeyedItem)o;

        if (!(key != null ? key.equals(that.key) : that.key == null)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return key != null ? key.hashCode() : 0;
    }

}
