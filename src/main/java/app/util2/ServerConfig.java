package app.util2;

/**
 * Base URLs of the backend for each environment (PROD, QA...). The address comes from the system
 * property "work.server.url.<environment>", else "work.server.url", else the backend on this
 * machine at http://127.0.0.1:8080/. A URL always ends with "/", as Retrofit needs.
 */
public class ServerConfig {

    public static final String SERVER_URL_PROPERTY = "work.server.url";

    private static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8080/";

    private static String serverUrl;

    private static String apiUrl;

    /**
     * Points the server URL at the given environment; read it back with getServerUrl.
     */
    public static synchronized void setServerUrl(String environment) {
        serverUrl = urlFor(environment);
    }

    public static synchronized String getServerUrl() {
        return serverUrl != null ? serverUrl : urlFor(null);
    }

    /**
     * Points the API (token and user info) URL at the given environment; read it back with
     * getApiUrl.
     */
    public static synchronized void setApiUrl(String environment) {
        apiUrl = urlFor(environment);
    }

    public static synchronized String getApiUrl() {
        return apiUrl != null ? apiUrl : urlFor(null);
    }

    private static String urlFor(String environment) {
        String url = System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL);
        if (environment != null && environment.length() > 0) {
            url = System.getProperty(SERVER_URL_PROPERTY + "." + environment, url);
        }
        return url.endsWith("/") ? url : url + "/";
    }
}
