/*
 * Display model for one file, copying name, uri and id from the File model along with the file's
 * position in its list.
 */
package app.jobstatus;

import com.briratro.work.data.model.details.File;

public class FileItem {
    public String name;
    public String uri;
    public Long id;
    public int position = 0;

    public FileItem(File file, int position) {
        name = file.getName();
        uri = file.getUri();
        id = file.getId();

        this.position = position;
    }

    /**
     * Equality includes position, so the same file at two positions counts as two items. hashCode
     * mixes the same four fields, which keeps the two methods consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FileItem fileItem = (FileItem) o;

        if (position != fileItem.position) return false;
        if (name != null ? !name.equals(fileItem.name) : fileItem.name != null) return false;
        if (uri != null ? !uri.equals(fileItem.uri) : fileItem.uri != null) return false;
        return id != null ? id.equals(fileItem.id) : fileItem.id == null;

    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (uri != null ? uri.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + position;
        return result;
    }
}
