package app.filestatus;

/**
 * Maps a download status broadcast by FileDownloaderService ("file_status", "status_list") to the
 * status an item shows: 0 downloaded, 1 not downloaded, 2 downloading, 3 all done, 4 unchanged. A
 * file with no status (null) shows as 0, the state items start in.
 */
public final class FileStatusMapper {

    private FileStatusMapper() {
    }

    public static int fromCode(Integer code) {
        return code == null ? 0 : code;
    }

    public static int toStatus(Integer code) {
        return fromCode(code);
    }
}
