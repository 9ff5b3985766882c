package com.briratro.work.data.model.details;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import android.webkit.MimeTypeMap;

import app.util2.CommonUtils;
import app.util2.Logger2;
import app.util2.StringUtils;

import java.util.Date;

/**
 * A document or photo attached to a job: the server's id, the address it is downloaded from, the
 * stored file name, the name shown to the user and when it was uploaded.
 */
@JsonObject
public class File extends com.raizlabs.android.dbflow.structure.b_2 {

    @JsonField(name = "id")
    private Long id;

    @JsonField(name = "uri")
    private String uri;

    @JsonField(name = "name")
    private String name;

    @JsonField(name = "displayName")
    private String displayName;

    @JsonField(name = "whenUploaded")
    private Date whenUploaded;

    public File() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Date getWhenUploaded() {
        return whenUploaded;
    }

    public void setWhenUploaded(Date whenUploaded) {
        this.whenUploaded = whenUploaded;
    }

    /**
     * Appends the extension found in uri unless name already ends with it, as the photo update
     * records do.
     */
    public String getNameWithExtension() {
        CommonUtils.requireAll(name, uri);
        String ext = MimeTypeMap.getFileExtensionFromUrl(uri);
        if (ext != null && StringUtils.doesNotEndWith(name, ext)) {
            return String.format("%s.%s", name, ext);
        }
        return name;
    }

    public boolean isValid() {
        if (id != null && uri != null && name != null) {
            return true;
        }
        Logger2.debug("File", "File is not valid: " + this);
        return false;
    }

    @Override
    public String toString() {
        return "File{" +
            "id=" + id +
            ", uri='" + uri + '\'' +
            ", name='" + name + '\'' +
            ", displayName='" + displayName + '\'' +
            ", whenUploaded=" + whenUploaded +
            '}';
    }
}
