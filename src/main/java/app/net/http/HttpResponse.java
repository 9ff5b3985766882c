/*
 * Snapshot of an OkHttp response holding the status code, the headers and the body, which
 * fromResponse reads fully into a string, consuming the original body.
 */
package app.net.http;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Response;

public class HttpResponse {

    private int code;
    private String body;
    private Headers headers;

    HttpResponse(int code, String body, Headers headers) {
        this.code = code;
        this.body = body;
        this.headers = headers;
    }

    static HttpResponse fromResponse(Response response) throws IOException {
        String body = null;

        if (response.body() != null) {
            body = response.body().string();
        }

        return new HttpResponse(response.code(), body, response.headers());

    }

    public String getBody() {
        return body;
    }

    public int getCode() {
        return code;
    }

    public String getHeader(String name) {
        // Returns null when the header is absent and the last value when the header repeats.
        return headers.get(name);
    }
}
