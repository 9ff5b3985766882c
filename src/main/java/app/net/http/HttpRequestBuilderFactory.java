/*
 * Creates a new HttpRequestBuilder on each call from the method, URL and query map.
 */
package app.net.http;

import java.util.Map;

public class HttpRequestBuilderFactory {

    public HttpRequestBuilder create(HttpMethod method, String url, Map<String, String> queryParams) {
        return new HttpRequestBuilder(method, url, queryParams);
    }
}
