/*
 * Creates a TypeOneItem and assigns it the given key.
 */
package app.billing;

public class TypeOneItemFactory {

    public static TypeOneItem create(String key) {
        TypeOneItem item = new TypeOneItem();
        item.setKey(key);
        return item;
    }

}
