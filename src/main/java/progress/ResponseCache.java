package progress;

/**
 * The cache that the HTTP module provides alongside the API client. Nothing reads from it yet.
 */
public class ResponseCache {
}
