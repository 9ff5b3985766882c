/*
 * A Retrofit converter factory that hands out LoganSquare-backed request and response converters,
 * each built around the requested type. It offers them only for types that
 * ConverterUtils.isSupported accepts; for any other type it returns null, which tells Retrofit to
 * try the next registered factory.
 */
package json;

import com.bluelinelabs.logansquare.ConverterUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A {@linkplain Converter.Factory converter} which uses LoganSquare
 * for JSON.
 */
public final class LoganSquareConverterFactory extends Converter.Factory {

    /**
     * Create an instance using LoganSquare for JSON serialization.
     */
    public static LoganSquareConverterFactory create() {
        return new LoganSquareConverterFactory();
    }

    /**
     * Private, so instances come only from create().
     */
    private LoganSquareConverterFactory() {
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return ConverterUtils.isSupported(type)
                ? new LoganSquareRequestBodyConverter(type)
                : null;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return ConverterUtils.isSupported(type)
                ? new LoganSquareResponseBodyConverter(type)
                : null;
    }
}
