package progress;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Hands each response on with its body wrapped in a CountingResponseBody, so the bytes are counted
 * as the caller reads them.
 */
public class ResponseCache implements Interceptor {

	@Override public Response intercept(Chain chain) throws IOException {
		Response response = chain.proceed(chain.request());
		if (response.body() == null) {
			return response;
		}
		CountingResponseBody body = new CountingResponseBody();
		body.setUpstream(response.body());
		return response.newBuilder().body(body).build();
	}
}
