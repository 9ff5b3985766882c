// Stand-in: DBFlow 4.x OperatorGroup (operators joined by AND/OR), with the obfuscated names s (clause) and q (and).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class OperatorGroup implements cc.o_2 {

    private final List<SQLOperator> operators = new ArrayList<>();
    private final List<String> separators = new ArrayList<>();
    private boolean useParenthesis = true;

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public static OperatorGroup clause(SQLOperator... operators) {
        return new OperatorGroup().andAll(operators);
    }

    public static OperatorGroup nonGroupingClause() {
        return new OperatorGroup().setUseParenthesis(false);
    }

    public static OperatorGroup s() {
        return clause();
    }

    public OperatorGroup setUseParenthesis(boolean useParenthesis) {
        this.useParenthesis = useParenthesis;
        return this;
    }

    private OperatorGroup operator(String separator, SQLOperator operator) {
        if (operator != null) {
            separators.add(separator);
            operators.add(operator);
        }
        return this;
    }

    public OperatorGroup and(SQLOperator operator) {
        return operator(" AND ", operator);
    }

    public OperatorGroup or(SQLOperator operator) {
        return operator(" OR ", operator);
    }

    public OperatorGroup andAll(SQLOperator... operators) {
        for (SQLOperator operator : operators) {
            and(operator);
        }
        return this;
    }

    public OperatorGroup add(SQLOperator operator) {
        return and(operator);
    }

    public OperatorGroup q(SQLOperator operator) {
        return and(operator);
    }

    public int size() {
        return operators.size();
    }

    @Override
    public void appendConditionToQuery(QueryBuilder queryBuilder) {
        if (operators.isEmpty()) {
            return;
        }
        if (useParenthesis) {
            queryBuilder.append("(");
        }
        for (int i = 0; i < operators.size(); i++) {
            if (i > 0) {
                queryBuilder.append(separators.get(i));
            }
            operators.get(i).appendConditionToQuery(queryBuilder);
        }
        if (useParenthesis) {
            queryBuilder.append(")");
        }
    }

    public String getQuery() {
        QueryBuilder builder = new QueryBuilder();
        appendConditionToQuery(builder);
        return builder.getQuery();
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
