// Stand-in: LoganSquare's ConverterUtils (Retrofit converter glue), which the served logansquare 1.3.7 jar lacks.
package com.bluelinelabs.logansquare;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public final class ConverterUtils {

    private ConverterUtils() {
    }

    /**
     * Whether LoganSquare can convert the type: a class it has a mapper for, a List of such, a
     * Map with String keys and such values, or another generic type that LoganSquare has a mapper for.
     */
    public static boolean isSupported(Type type) {
        if (type instanceof Class) {
            return LoganSquare.supports((Class) type);
        }
        if (type instanceof java.lang.reflect.ParameterizedType) {
            final java.lang.reflect.ParameterizedType parameterized = (java.lang.reflect.ParameterizedType) type;
            final Type rawType = parameterized.getRawType();
            final Type[] arguments = parameterized.getActualTypeArguments();
            if (rawType == List.class) {
                return isSupported(arguments[0]);
            }
            if (rawType == Map.class) {
                return arguments[0] == String.class && isSupported(arguments[1]);
            }
            return LoganSquare.supports(parameterizedTypeOf(type));
        }
        return false;
    }

    /** LoganSquare's ParameterizedType for a reflected type. */
    @SuppressWarnings("unchecked")
    public static <T> ParameterizedType<T> parameterizedTypeOf(Type type) {
        return new ParameterizedType.ConcreteParameterizedType<T>(type);
    }
}
