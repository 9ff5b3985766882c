package viewmodel;

/**
 * One photo of a work as the photo screens show it. remoteId is the server's file id (null until
 * uploaded), localId the local update's row id; uploadState is 0 pending, 1 uploaded, 2 failed.
 */
public class Photo {
    public Long remoteId;
    public Integer localId;
    public String caption;
    public int uploadState;
    private final String path;

    public Photo(Long remoteId, Integer localId, String caption, String path) {
        this.remoteId = remoteId;
        this.localId = localId;
        this.caption = caption;
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
