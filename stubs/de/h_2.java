// Stand-in: alias of retrofit2.adapter.rxjava.RxJavaCallAdapterFactory (adapter-rxjava 2.9.0); methods declared to return fe.f_2 get the served adapter's rx.Observable wrapped as fe.f_2.
package de;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

import fe.f_2;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.Observable;

public final class h_2 extends CallAdapter.Factory {

    private final RxJavaCallAdapterFactory delegate;

    private h_2(RxJavaCallAdapterFactory delegate) {
        this.delegate = delegate;
    }

    /** create() */
    public static h_2 d() {
        return new h_2(RxJavaCallAdapterFactory.create());
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // The library factory returns null for an f_2 return type; this one asks it for the
        // matching Observable adapter instead and wraps each adapted Observable with f_2.from, so
        // f_2<T> methods behave like Observable<T> ones.
        if (getRawType(returnType) != f_2.class) {
            return delegate.get(returnType, annotations, retrofit);
        }
        Type observableType = returnType instanceof ParameterizedType
                ? new ObservableType(((ParameterizedType) returnType).getActualTypeArguments())
                : Observable.class;
        CallAdapter<?, ?> adapter = delegate.get(observableType, annotations, retrofit);
        return adapter == null ? null : wrap(adapter);
    }

    private static <R> CallAdapter<R, f_2<?>> wrap(CallAdapter<R, ?> adapter) {
        return new CallAdapter<R, f_2<?>>() {
            @Override
            public Type responseType() {
                return adapter.responseType();
            }

            @Override
            public f_2<?> adapt(Call<R> call) {
                return f_2.from((Observable<?>) adapter.adapt(call));
            }
        };
    }

    /** Observable&lt;T&gt; for the T of a method declared to return f_2&lt;T&gt;. */
    private static final class ObservableType implements ParameterizedType {

        private final Type[] arguments;

        ObservableType(Type[] arguments) {
            this.arguments = arguments.clone();
        }

        @Override
        public Type[] getActualTypeArguments() {
            return arguments.clone();
        }

        @Override
        public Type getRawType() {
            return Observable.class;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ParameterizedType
                    && ((ParameterizedType) other).getRawType() == Observable.class
                    && ((ParameterizedType) other).getOwnerType() == null
                    && Arrays.equals(arguments, ((ParameterizedType) other).getActualTypeArguments());
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(arguments) ^ Observable.class.hashCode();
        }
    }
}
