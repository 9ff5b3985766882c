/*
 * Property with an extra type parameter and no behaviour of its own.
 */
package query.field;

public class TypedProperty<T, V> extends Property<V> {

    public TypedProperty(Class<?> type, String path) {
        super(type, path);
    }
}
