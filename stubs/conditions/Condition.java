// Stand-in: alias of com.raizlabs.android.dbflow.sql.language.Operator (DBFlow 4.x), under the names the property copies in query.field use.
package conditions;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.Operator;

import java.util.Collection;

public class Condition<T> extends Operator<T> {

    public static class InCondition<T> extends Condition<T> {

        InCondition(Path2 path, TypeConverter converter, Collection<T> values) {
            super(path, converter);
            in(values);
        }
    }

    private final Path2 path;
    private final TypeConverter converter;

    Condition(Path2 path, TypeConverter converter) {
        super(path.toString(), converter);
        this.path = path;
        this.converter = converter;
    }

    public static <T> Condition<T> forPath(Path2 path) {
        return new Condition<>(path, null);
    }

    public static <T> Condition<T> forPathConverted(Path2 path, TypeConverter converter, boolean converterEnabled) {
        return new Condition<>(path, converterEnabled ? converter : null);
    }

    public Condition<T> equalTo(T value) {
        eq(value);
        return this;
    }

    public Condition<T> notEqualTo(T value) {
        notEq(value);
        return this;
    }

    public Condition<T> greaterThan(T value) {
        super.greaterThan(value);
        return this;
    }

    public Condition<T> greaterOrEqual(T value) {
        greaterThanOrEq(value);
        return this;
    }

    public Condition<T> lessThan(T value) {
        super.lessThan(value);
        return this;
    }

    public Condition<T> like(String value) {
        super.like(value);
        return this;
    }

    public Condition<T> isNull() {
        super.isNull();
        return this;
    }

    public InCondition<T> inList(Collection<T> values) {
        return new InCondition<>(path, converter, values);
    }

    /** Compares the column with another column or expression. */
    public Condition<T> combine(Expression other) {
        eqExpression(String.valueOf(other));
        return this;
    }
}
