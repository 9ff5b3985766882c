// Stand-in: DBFlow 4.x Method (an SQL function over properties), with the obfuscated name q (count).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public class Method extends Property<Number> {

    private final String sql;

    public Method(String methodName, IProperty... properties) {
        super(null, methodName);
        StringBuilder builder = new StringBuilder(methodName).append("(");
        if (properties.length == 0) {
            builder.append("*");
        }
        for (int i = 0; i < properties.length; i++) {
            builder.append(i > 0 ? "," : "").append(properties[i].getQuery());
        }
        sql = builder.append(")").toString();
    }

    public static Method count(IProperty... properties) {
        return new Method("COUNT", properties);
    }

    public static Method q(IProperty... properties) {
        return count(properties);
    }

    @Override
    public String getQuery() {
        return sql;
    }
}
