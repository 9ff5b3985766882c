/*
 * Creates a TypeTwoItem and assigns it the given key.
 */
package app.billing;

public class TypeTwoItemFactory {

    public static TypeTwoItem create(String key) {
        TypeTwoItem item = new TypeTwoItem();
        item.setKey(key);
        return item;
    }

}
