/*
 * Declares the file operations that callers use on top of path resolution: resolving photo URIs,
 * making temp files, saving okio sources and bitmaps, copying URIs or files, and deleting single
 * files, the cache root, or everything except named entries. Copy and save methods return
 * Observables that emit the resulting file or URI strings.
 */
package app.files;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import reactive.Observable;

import java.io.File;
import java.io.IOException;
import java.util.List;

public interface FileRepository extends FileResolver {

	String resolvePhotoUri(String externalId, Long workPk, String photoUri);
	File createTempFile(Context context, String extension) throws IOException;

    String getFileUri(String externalId, Long workPk, String fileName);

	Observable<File> saveSourceAsync(File file, okio.BufferedSource source);
	Observable<String> copyUris(Context context, List<Uri> sourceUris);
	void saveBitmap(File imagePath, Bitmap data);

    String getFileName(String fileUri);
	Observable<String> copyUri(Context context, Uri sourceUri);
    void copyFile(File source, File destFile) throws IOException;
    void clearCache();
    void deleteFile(File file);
    void deleteFileAtPath(String fileUri);
    void deleteCacheExcept(List<String> fileNames);
	boolean doesNotExist(String fileUri);

	void createNoMediaInCache();
}
