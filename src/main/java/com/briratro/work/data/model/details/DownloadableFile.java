/*
 * Describes one file transfer with a numeric file id, a source URI string, a target file string
 * and an int status that starts at 1. It is Serializable and is mapped to JSON by its mapper.
 * equals and hashCode both cover all four fields.
 */
package com.briratro.work.data.model.details;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject
public class DownloadableFile implements Serializable {

    @JsonField
    private Long fileId;

    @JsonField
    private String sourceUri;

    @JsonField
    private String targetFile;

    /**
     * Starts at 1. Parsing changes it only when the JSON contains the downloadStatus key, because
     * the mapper fills a freshly constructed instance.
     */
    @JsonField
    private int downloadStatus = 1;

    public DownloadableFile() {
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        DownloadableFile that = (DownloadableFile) o;

        // Compares the primitive status first, then each reference field with a null-safe check
        // where two nulls count as equal.
        if (downloadStatus != that.downloadStatus) {
            return false;
        }
        if (fileId != null ? !fileId.equals(that.fileId) : that.fileId != null) {
            return false;
        }
        if (sourceUri != null ? !sourceUri.equals(that.sourceUri) : that.sourceUri != null) {
            return false;
        }
        return targetFile != null ? targetFile.equals(that.targetFile) : that.targetFile == null;

    }

    @Override
    public int hashCode() {
        // Null reference fields contribute 0.
        int result = fileId != null ? fileId.hashCode() : 0;
        result = 31 * result + (sourceUri != null ? sourceUri.hashCode() : 0);
        result = 31 * result + (targetFile != null ? targetFile.hashCode() : 0);
        // The int status is added directly: with every other field null and status 1, the result
        // is ((0*31+0)*31+0)*31+1 = 1.
        result = 31 * result + downloadStatus;
        return result;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public Long getFileId() {
        return fileId;
    }

    public String getSourceUri() {
        return sourceUri;
    }

    public String getTargetFile() {
        return targetFile;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setFileId(Long fileId) {
        this.fileId = fileId;
    }

    public void setSourceUri(String sourceUri) {
        this.sourceUri = sourceUri;
    }

    public void setTargetFile(String targetFile) {
        this.targetFile = targetFile;
    }
}
