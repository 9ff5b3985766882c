/*
 * Reads a response body as JSON with LoganSquare and picks the parse call from the shape of the
 * requested Type. A plain class goes to parse, a Map to parseMap, a List to parseList, and any
 * other parameterized type to parse with its full type. The body is closed on every path.
 */
package json;

import com.bluelinelabs.logansquare.ConverterUtils;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class LoganSquareResponseBodyConverter
        implements Converter<ResponseBody, Object> {

    private final Type type;

    LoganSquareResponseBodyConverter(Type type) {
        this.type = type;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object convert(ResponseBody value) throws IOException {
        try {
            final InputStream is = value.byteStream();
            if (type instanceof Class) {
                return LoganSquare.parse(is, (Class<Object>) type);
            } else if (type instanceof ParameterizedType) {
                final ParameterizedType parameterizedType = (ParameterizedType) type;
                // For a Map, types[0] is the key type and types[1] the value type; only the value
                // class is passed on, so Map<String, User> is parsed with User.class.
                final Type[] types = parameterizedType.getActualTypeArguments();
                final Type elementType = types[0];
                final Type rawType = parameterizedType.getRawType();
                if (rawType == Map.class) {
                    return LoganSquare.parseMap(is, (Class<Object>) types[1]);
                } else if (rawType == List.class) {
                    // The element type must be a Class here; the cast does not handle nested
                    // generics such as List<List<X>>.
                    return LoganSquare.parseList(is, (Class<Object>) elementType);
                } else {
                    return LoganSquare.parse(is, ConverterUtils.parameterizedTypeOf(type));
                }
            } else {
                // Wildcards, type variables and generic array types are not handled and yield
                // null.
                return null;
            }
        } finally {
            // The stream is released even when parsing throws, so a failed parse does not leave
            // the connection open.
            value.close();
        }
    }
}
