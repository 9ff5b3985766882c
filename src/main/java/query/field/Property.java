/*
 * Typed handle on a query path that builds conditions. Each comparison method asks condition() for
 * a fresh condition on the path and applies one operator, so a subclass that overrides condition()
 * changes every operator at once.
 */
package query.field;

import conditions.Condition;
import conditions.Expression;
import conditions.Path2;

import query.Named;

import java.util.Collection;

public class Property<T> implements PropertyRef<Property<T>>, Expression, Named {

    /**
     * Both wildcards have no type and are built from the raw paths "*" and "?".
     */
    public static final Property<String> wildcardAll = new Property<>(null, Path2.rawBuilder("*").build());
    public static final Property<?> wildcardOne = new Property<>(null, Path2.rawBuilder("?").build());

    final Class<?> type;

    protected Path2 path;

    public Property(Class<?> type, Path2 path) {
        this.type = type;
        this.path = path;
    }

    public Property(Class<?> type, String path) {
        this.type = type;
        // A null string leaves path null.
        if (path != null)
            this.path = new Path2.Builder(path).build();
    }

    public Condition combine(Expression other) {
        return condition().combine(other);
    }

    @Override
    public String getName() {
        return getPath().getName();
    }

    public Condition<T> equalTo(T value) {
        return condition().equalTo(value);
    }

    /**
     * ConvertedProperty overrides this. Each operator calls it anew, so no condition object is
     * shared between calls.
     */
    protected Condition<T> condition() {
        return Condition.forPath(getPath());
    }

    /**
     * d, eq and j each return exactly what equalTo returns.
     */
    public Condition<T> d(T value) {
        return equalTo(value);
    }

    public Condition<T> eq(T value) {
        return equalTo(value);
    }

    public Condition<T> j(T value) {
        return equalTo(value);
    }

    public Condition<T> notEqualTo(T value) {
        return condition().notEqualTo(value);
    }

    public Condition.InCondition<T> inList(Collection<T> list) {
        return condition().inList(list);
    }

    @Override
    public Path2 getPath() {
        return path;
    }

    public Condition<T> greaterThan(T value) {
        return condition().greaterThan(value);
    }

    public Condition isNull() {
        return condition().isNull();
    }

    public Condition<T> lessThan(T value) {
        return condition().lessThan(value);
    }

    /**
     * like takes a String pattern rather than T, whatever the property's value type.
     */
    public Condition<T> like(String value) {
        return condition().like(value);
    }

    public Condition<T> greaterOrEqual(T value) {
        return condition().greaterOrEqual(value);
    }

    @Override
    public String toString() {
        return getPath().toString();
    }
}
