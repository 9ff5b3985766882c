package app.net.http;

public enum HttpMethod {
    /**
     * name() is sent as the HTTP method, so the constant names must stay upper-case verbs.
     */
    GET, POST, PUT, DELETE
}
