// Stand-in: alias of com.raizlabs.android.dbflow.sql.language.SQLOperator (DBFlow 4.x), under the names its implementers use.
package app.sql;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;

public interface Condition2 extends SQLOperator {

    void appendTo(SqlBuilder builder);

    Object value();

    Condition2 setAlias(String alias);

    String getAlias();

    boolean isEmpty();

    String getColumn();

    @Override
    default void appendConditionToQuery(QueryBuilder queryBuilder) {
        SqlBuilder builder = new SqlBuilder();
        appendTo(builder);
        queryBuilder.append(builder.getQuery());
    }
}
