/*
 * Turns an outgoing value into a JSON request body with LoganSquare, using the Type it was built
 * with to decide how to serialize it.
 */
package json;

import com.bluelinelabs.logansquare.ConverterUtils;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

final class LoganSquareRequestBodyConverter
        implements Converter<Object, RequestBody> {

    /**
     * Every body produced here is labelled as UTF-8 JSON.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final Type type;

    LoganSquareRequestBodyConverter(Type type) {
        this.type = type;
    }

    @Override
    public RequestBody convert(Object value) throws IOException {

        // A parameterized type other than List or Map, such as a generic wrapper like Page<Item>,
        // is serialized with its full type so LoganSquare knows the type arguments. List, Map and
        // plain classes fall through to serialize(value), which works from the runtime object
        // alone.
        if (type instanceof ParameterizedType) {
            final Type rawType = ((ParameterizedType) type).getRawType();
            if (rawType != List.class && rawType != Map.class) {
                return RequestBody.create(MEDIA_TYPE, LoganSquare.serialize(value, ConverterUtils.parameterizedTypeOf(type)));
            }

        }

        return RequestBody.create(MEDIA_TYPE, LoganSquare.serialize(value));
    }
}
