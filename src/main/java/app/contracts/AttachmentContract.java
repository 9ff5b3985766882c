/*
 * Declares attachment operations addressed by a String tag, an int id or a content Uri. Six of its
 * twelve methods report asynchronously through a ResultCallback carrying a String, Void or
 * FileAttachment list, and the other six return nothing and take no callback.
 */
package app.contracts;

import android.content.Context;
import android.net.Uri;

import java.util.List;

import app.callback2.ResultCallback;
import app.jobstatus.FileAttachment;

public interface AttachmentContract {

    void clearAttachments(String tag);

    void loadPhotos(Context context, String tag, ResultCallback<List<FileAttachment>> callback);

    void removeAttachment(int id);

    void addAttachment(String name, Long size, Integer order, String path);

    /**
     * uploadFiles takes a whole list of Uris but reports through one ResultCallback typed to
     * String rather than to a list.
     */
    void uploadFiles(Context context, String tag, List<Uri> uris, ResultCallback<String> callback);

    void deleteAttachment(int id, ResultCallback<Void> callback);

    void cancel();

    void copyFile(Context context, Uri uri, ResultCallback<String> callback);

    void clear();

    void getAttachments(String tag, ResultCallback<List<FileAttachment>> callback);

    void loadAttachments(Context context, String workId, ResultCallback<List<FileAttachment>> callback);

    void addPendingAttachment(String fileName, Long fileSize, Integer attachmentType);
}
