/*
 * An OkHttp interceptor that passes each request through unchanged. When the response status
 * counts as unauthorized, it reports an AUTHENTICATION_ERROR NetworkException carrying the
 * response message to errorHandler.j.
 */
package network;

import com.briratro.work.network.error.NetworkException;

import app.error.ErrorCategory;
import app.util2.HttpStatus;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {

    private ae.c_2        errorHandler;

    public AuthInterceptor(ae.c_2 errorHandler) {
        this.errorHandler = errorHandler;
    }

    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (HttpStatus.isUnauthorized(response.code())) {
            this.errorHandler.j(new NetworkException(ErrorCategory.AUTHENTICATION_ERROR, response.message()));
        }

        // The response is returned either way, so the caller still receives the unauthorized reply
        // after it has been reported.
        return response;
    }
}
