/*
 * Holds one attachment's display data, and derives baseName from the uri by removing its file
 * extension.
 */
package app.jobstatus;

import android.webkit.MimeTypeMap;

import java.util.Date;

public class FileAttachment {
    public String name;
    public String baseName;
    public Long id;
    public Integer size;
    public Date date;
    public int order = 0;

    public FileAttachment(String name, Long id, Integer size, Date date, String uri) {
        this.name = name;
        this.id = id;
        this.size = size;
        this.date = date;
        this.baseName = stripExtension(uri);
    }

    private String stripExtension(String extensionUri) {
        if (null == extensionUri) { return ""; }
        String extension = MimeTypeMap.getFileExtensionFromUrl(extensionUri);
        if (extension == null || extension.isEmpty()) { return extensionUri; }
        return extensionUri.replace("." + extension, "");
    }

    public boolean hasSize() {
        return size != null;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
