package app.platform;

/**
 * Provides a contract to listen to progress updates
 */
public interface ProgressListener {

    /**
     * The scale of progress is set by the caller.
     */
    void onProgress(int progress);
}
