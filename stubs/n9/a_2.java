// Stand-in: alias of the LoganSquare converter factory for Retrofit 2 (the tree's json.LoganSquareConverterFactory); d = create.
package n9;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import json.LoganSquareConverterFactory;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class a_2 extends Converter.Factory {

    private final LoganSquareConverterFactory delegate;

    private a_2(LoganSquareConverterFactory delegate) {
        this.delegate = delegate;
    }

    /** create() */
    public static a_2 d() {
        return new a_2(LoganSquareConverterFactory.create());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return delegate.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

}
