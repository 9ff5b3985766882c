/*
 * Collects an HTTP method, URL, query parameters, headers and optional multipart form parts, then
 * builds and sends one OkHttp request synchronously through a shared client. Fields and files go
 * into a lazily created form builder, and buildRequest turns the collected state into a Request
 * only when execute2 is called, so every add call must come before it.
 */
package app.net.http;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpRequestBuilder {

    /**
     * A single client is shared by all builders, and callTimeout caps the whole call at 10
     * seconds.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient().newBuilder()
            .callTimeout(10000, TimeUnit.MILLISECONDS)
            .build();

    private final HttpMethod method;
    private final String url;
    /**
     * The map is kept by reference, not copied, so later changes to the caller's map reach the
     * built URL; it must not be null, because buildRequest iterates it.
     */
    private final Map<String, String> queryParams;
    private final Map<String, String> headers;

    private MultipartBody.Builder multipartBuilder = null;

    public HttpRequestBuilder(HttpMethod method, String url, Map<String, String> queryParams) {
        this.method = method;
        this.url = url;
        this.queryParams = queryParams;
        this.headers = new HashMap<>();
    }

    private Request buildRequest() {
        Request.Builder requestBuilder = new Request.Builder().cacheControl(
                new CacheControl.Builder().noCache().build());

        HttpUrl.Builder httpUrlBuilder = HttpUrl.parse(this.url)
                .newBuilder();

        for (Map.Entry<String, String> param : this.queryParams.entrySet()) {
            // Keys and values are added as already encoded, so callers must percent-encode them
            // beforehand.
            httpUrlBuilder = httpUrlBuilder.addEncodedQueryParameter(param.getKey(), param.getValue());
        }

        requestBuilder = requestBuilder.url(httpUrlBuilder.build());

        for (Map.Entry<String, String> header : this.headers.entrySet()) {
            requestBuilder = requestBuilder.header(header.getKey(), header.getValue());
        }

        // No fields or files means no body; OkHttp rejects a POST or PUT without a body and a GET
        // with one, so the form calls must match the method.
        RequestBody body = this.multipartBuilder == null ?
                null :
                this.multipartBuilder.build();

        return requestBuilder.method(this.method.name(), body)
                .build();
    }

    private MultipartBody.Builder getMultipartBuilder() {
        if (this.multipartBuilder == null) {
            this.multipartBuilder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
        }

        return this.multipartBuilder;
    }

    public HttpResponse execute2() throws IOException {
        Request request = buildRequest();
        return HttpResponse.fromResponse(CLIENT.newCall(request).execute());
    }

    public HttpRequestBuilder addFileField(String name, String filename, String mediaType, File file) {
        RequestBody body = RequestBody.create(MediaType.parse(mediaType), file);
        this.multipartBuilder = getMultipartBuilder().addFormDataPart(name, filename, body);
        return this;
    }

    public HttpRequestBuilder addHeader(String name, String value) {
        // A HashMap keeps one value per name, so adding the same header twice keeps the last
        // value.
        this.headers.put(name, value);
        return this;
    }

    public HttpRequestBuilder addHeader(Map.Entry<String, String> header) {
        return this.addHeader(header.getKey(), header.getValue());
    }

    public String getMethodName() {
        return this.method.name();
    }

    public HttpRequestBuilder addFormField(String name, String value) {
        this.multipartBuilder = getMultipartBuilder().addFormDataPart(name, value);
        return this;
    }
}
