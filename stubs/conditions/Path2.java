// Stand-in: alias of DBFlow 4.x NameAlias (a column name, quoted unless built raw).
package conditions;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

public class Path2 {

    private final String name;
    private final boolean quote;

    private Path2(String name, boolean quote) {
        this.name = name;
        this.quote = quote;
    }

    public static Builder rawBuilder(String name) {
        return new Builder(name, false);
    }

    public String getName() {
        return QueryBuilder.stripQuotes(name);
    }

    @Override
    public String toString() {
        return quote ? QueryBuilder.quoteIfNeeded(name) : name;
    }

    public static class Builder {

        private final String name;
        private final boolean quote;

        public Builder(String name) {
            this(name, true);
        }

        Builder(String name, boolean quote) {
            this.name = name;
            this.quote = quote;
        }

        public Path2 build() {
            return new Path2(name, quote);
        }
    }
}
