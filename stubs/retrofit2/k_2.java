// Stand-in: alias of retrofit2.Retrofit (Retrofit 2.9.0), wrapping one; k_2.b_2 is its Builder.
package retrofit2;

import okhttp3.OkHttpClient;

/**
 * Only create is exposed; Retrofit's baseUrl(), newBuilder() and the rest are absent.
 */
public final class k_2 {

    private final Retrofit retrofit;

    k_2(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /** create(Class) */
    public <T> T d(Class<T> service) {
        return retrofit.create(service);
    }

    /** Retrofit.Builder */
    public static final class b_2 {

        private final Retrofit.Builder builder = new Retrofit.Builder();

        /** addCallAdapterFactory(CallAdapter.Factory) */
        public b_2 a(CallAdapter.Factory factory) {
            builder.addCallAdapterFactory(factory);
            return this;
        }

        /** addConverterFactory(Converter.Factory) */
        public b_2 b(Converter.Factory factory) {
            builder.addConverterFactory(factory);
            return this;
        }

        /** baseUrl(String) */
        public b_2 c(String baseUrl) {
            builder.baseUrl(baseUrl);
            return this;
        }

        /** build() */
        public k_2 e() {
            return new k_2(builder.build());
        }

        /** client(OkHttpClient) */
        public b_2 g(OkHttpClient client) {
            builder.client(client);
            return this;
        }
    }
}
