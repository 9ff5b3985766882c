// Stand-in: alias of retrofit2.Response (Retrofit 2.9.0), which is final: a holder of one.
package retrofit2;

public final class j_2<T> {

    private final Response<T> response;

    j_2(Response<T> response) {
        this.response = response;
    }
}
