/*
 * Carries out file work on top of the path-based resolver. It creates temp files in the camera
 * folder or in the internal cache, copies URIs into temp files and emits their file URIs, writes
 * okio sources and bitmaps, copies files with channels, and deletes single files or the whole root
 * folder. Folders are created as needed before files are written into them. Copies emit each
 * result through onNext and complete only after the last item. Failures go to onError.
 */
package app.files;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import reactive.Emitter;
import reactive.Observable;

import app.util2.Logger2;
import app.util2.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.List;
import java.util.UUID;

public class FileManager extends DefaultFileResolver implements FileRepository {

	public FileManager(PathProvider pathProvider) {
		super(pathProvider);
	}

	@Override
	public File createTempFile(Context context, String extension) throws IOException {
		// The camera folder is created first, because createNewFile fails when the parent folder
		// does not exist.
		File dir = prepareDir(new File(pathProvider.getCameraPath()));
		File n = new File(dir, randomName() + extension);
		// The boolean result is ignored, so a name clash would leave the existing file in place.
		// UUID names make a clash unlikely.
		n.createNewFile();
		return n;
	}

	File prepareDir(File cameraDir) {
		ensureDirectory(cameraDir);
		return cameraDir;
	}

	/**
	 * Creates a .nomedia marker in the root directory.
	 */
	@Override
	public void createNoMediaInCache() {
		// A .nomedia file tells the Android media scanner to skip this folder. The root folder is
		// created first.
		File noMediaFile = new File(prepareDir(getCacheDir2()), ".nomedia");
		createNoMediaFile(noMediaFile);
	}

	void createNoMediaFile(File noMediaFile) {
		// An existing marker is left untouched. A creation failure is logged and not rethrown.
		if (isMissing(noMediaFile))
			try {
				noMediaFile.createNewFile();
			} catch (IOException e) {
				Logger2.error("FileIO", "Exception in createNoMediaFileIfNeeded", e);
			}
	}

	private boolean isMissing(File file) {
		return !file.exists();
	}

	public File createTempFileIn(Context context, String extension) throws IOException {
		File tempDirectory = getTempDirectory(context);
		String filename = randomName();
		// createTempFile adds its own random digits after the UUID prefix and uses the extension
		// as the suffix. A null extension gives .tmp.
		return File.createTempFile(filename, extension, tempDirectory);
	}

	private File getTempDirectory(final Context context) {
		return getTempDir(context);
	}

	public String randomName() {
		return UUID.randomUUID().toString();
	}

	/**
	 * Only the last URI signals completion, and an empty list completes at once. A
	 * failing URI calls onError, and later URIs are still attempted.
	 */
	private void copyAsync(Context context, List<Uri> sourceUris, Emitter<String> emitter) {
		int totalFiles = sourceUris.size();
		if (totalFiles == 0)
			emitter.onComplete();
		for (int i = 0; i < totalFiles; i++) {
			// Only the last index passes true. For three URIs, only the copy at i == 2 completes
			// the stream.
			copyUri(context, sourceUris.get(i), emitter, isLastIndex(i, totalFiles));
		}
	}

	private boolean isLastIndex(int i, int count) {
		return i == count - 1;
	}

	private void copyUri(Context context, Uri sourceUri, Emitter<String> asyncFile, boolean onComplete) {
		try {
			InputStream in = context.getContentResolver().openInputStream(sourceUri);
			File file;
			try {
				file = createTempFileIn(context, getExtensionWithDot(context, sourceUri));
			} catch (Exception e) {
				// The stream is closed here because copyStream, which normally closes it, is never
				// reached when the temp file cannot be made.
				if (in != null)
					in.close();
				throw e;
			}
			// Read and write errors, including a null input stream, are reported through onError
			// below.
			copyStream(in, new FileOutputStream(file));
			// The copy is emitted as a file: URI string of the temp file.
			asyncFile.onNext(file.toURI().toString());
			if (onComplete)
				asyncFile.onComplete();
		} catch (Exception ex) {
			asyncFile.onError(ex);
		}
	}

	String getExtensionWithDot(Context context, Uri uri) {
		String extension = getFileExtension(context, uri);
		// MIME and URL lookups return extensions without a dot, so jpg becomes .jpg. A value that
		// already starts with a dot is kept as it is.
		return StringUtils.doesNotStartWith(extension, ".") ? String.format(".%s", extension) : extension;
	}

	void copyStream(InputStream input, OutputStream output)
			throws IOException {
		int bytesRead;
		byte[] buffer = new byte[1024];
		try {
			// read returns -1 at end of stream. A read of 0 also ends the loop.
			while ((bytesRead = input.read(buffer)) > 0) {
				output.write(buffer, 0, bytesRead);
			}
		} finally {
			// Closes output before input. Both are closed even when the loop throws.
			try {
				output.close();
			} finally {
				if (input != null)
					input.close();
			}
		}
	}

	@Override
	public String getFileUri(String externalId, Long workPk, String fileName) {
		// Builds the photo path in the id's photos folder and converts it to a file: URI string.
		File file = getPhotoFile(externalId, workPk, fileName);
		Uri fileUri = Uri.fromFile(file);
		return fileUri.toString();
	}

	private boolean isNotInList(List<String> list, String fileName) {
		return !list.contains(fileName);
	}

	public File[] listCacheFiles() {
		return getCacheDir2().listFiles();
	}

	void deleteUnlisted(List<String> filesToKeep, File[] paths) {
		// A null listing, as when the root folder is missing, means there is nothing to delete.
		if (isEmpty(paths)) return;

		for (File file : paths) {
			// Only top-level names are compared, so a kept folder keeps everything inside it.
			if (isNotInList(filesToKeep, file.getName())) {
				deleteRecursively(file);
			}
		}
	}

	private boolean isEmpty(File[] files) {
		return files == null || files.length == 0;
	}

	public File getTempDir(Context context) {
		// This folder is in the internal cache, not under the external root, so clearCache does
		// not remove it.
		File dir = new File(context.getApplicationContext().getCacheDir(), "Temp");
		ensureDirectory(dir);
		return dir;
	}

	private void ensureDirectory(File dir) {
		if (isMissing(dir))
			dir.mkdirs();
	}

	@Override
	public void clearCache() {
		deleteRecursively(getCacheDir2());
	}

	private void deleteRecursively(File fileOrDirectory) {
		// Children are deleted first because File.delete fails on a non-empty directory. listFiles
		// returns null on an I/O error, and the catch below logs the resulting exception.
		if (fileOrDirectory.isDirectory())
			try {
				for (File child : fileOrDirectory.listFiles())
					deleteRecursively(child);
			} catch (NullPointerException ex) {
				Logger2.error("FileIO", "Caught exception: " + ex.getMessage(), ex);
			}
		fileOrDirectory.delete();
	}

	private String getFileExtension(Context context, Uri uri) {
		// content URIs take the extension from the resolver's MIME type. Other schemes take it
		// from the path, e.g. /sdcard/a.png gives png.
		return isContentScheme(uri.getScheme()) ?
				MimeTypeMap.getSingleton().
						getExtensionFromMimeType(
								context.getContentResolver().
										getType(uri)) :
				MimeTypeMap.getFileExtensionFromUrl(toFileUriString(uri));
	}

	private String toFileUriString(Uri uri) {
		String path = uri.getPath();
		File file = new File(path);
		Uri fileUri = Uri.fromFile(file);
		return fileUri.toString();
	}

	private boolean isContentScheme(String scheme) {
		return ContentResolver.SCHEME_CONTENT.equals(scheme);
	}

	void closeStreams(FileInputStream src, FileOutputStream dst)
			throws IOException {
		if (src != null) src.close();
		if (dst != null) dst.close();
	}

	void compressBitmap(File temp, Bitmap data, FileOutputStream fos) {
		// PNG is lossless, so the quality value 90 has no effect on the output.
		data.compress(Bitmap.CompressFormat.PNG, 90, fos);
		Logger2.debug("FileIO", String.format("Saved Image %s", temp.getAbsoluteFile()));
	}

	void transferChannels(FileInputStream src, FileOutputStream dst)
			throws IOException {
		FileChannel source = null;
		FileChannel destination = null;

		try {
			source = src.getChannel();
			destination = dst.getChannel();
			long position = 0;
			long count = source.size();
			// transferFrom may move fewer bytes than requested, so position advances until it
			// reaches the source size.
			while (position<count) {
				position += destination.transferFrom(source, position, count - position);
			}
		} finally {
			// Closing a channel also closes its stream. The later closeStreams call on those
			// streams then has no further effect.
			closeChannels(source, destination);
		}
	}

	void closeChannels(FileChannel source, FileChannel destination)
			throws IOException {
		if (source != null)
			source.close();
		if (destination != null)
			destination.close();
	}

	@Override
	public Observable<File> saveSourceAsync(File file, okio.BufferedSource source) {
		// The lambda writes the file, emits it once and completes. Any failure goes to onError
		// instead.
		return Observable.createDefault(emitter -> {
			try {
				File temporaryFile = writeSource(file, source);
				emitter.onNext(temporaryFile);
				emitter.onComplete();
			} catch (Exception ex) {
				emitter.onError(ex);
			}
		});
	}

	public File writeSource(File file, okio.BufferedSource source) throws IOException {
		// Parent folders are created before the file is opened for writing.
		file.getParentFile().mkdirs();
		writeToSink(source, okio.l_2.c(okio.l_2.f(file)), file.getAbsolutePath());
		return file;
	}

	void writeToSink(okio.BufferedSource source, okio.d_2 sink, String path) throws IOException {
		try {
			sink.J(source);
			Logger2.debug("FileIO", "Saved file " + path);
		} catch (Exception ex) {
			Logger2.error("FileIO", "Failed to saved file " + path + " " + ex.getMessage(), ex);
			// The failure is logged and rethrown so that saveSourceAsync can pass it to onError.
			// The finally block closes the sink in both cases.
			throw ex;
		} finally {
			sink.close();
		}
	}

	@Override
	public Observable<String> copyUris(final Context context, final List<Uri> sourceUris) {
		// The whole list is copied inside the emitter callback, one URI after another.
		return Observable.create(emitter -> copyAsync(context, sourceUris, emitter), Emitter.BackpressureMode.BUFFER);
	}

	@Override
	public Observable<String> copyUri(final Context context, final Uri sourceUri) {
		return Observable.create(emitter -> copyUriAsync(context, sourceUri, emitter), Emitter.BackpressureMode.BUFFER);
	}

	private void copyUriAsync(Context context, Uri sourceUri, Emitter<String> emitter) {
		copyUriAndComplete(context, sourceUri, emitter);
	}

	private void copyUriAndComplete(Context context, Uri sourceUri, Emitter<String> emitter) {
		// A single URI is also the last one, so its copy completes the stream after it is emitted.
		copyUri(context, sourceUri, emitter, true);
	}

	@Override
	public String getFileName(String fileUri) {
		// The argument is treated as a plain path, so for a URI string the text after the final
		// slash is returned.
		File file = new File(fileUri);
		return file.getName();
	}

	@Override
	public void deleteFileAtPath(String fileUri) {
		File file = new File(fileUri);
		deleteFile(file);
	}

	@Override
	public boolean doesNotExist(String fileUri) {
		File file = new File(fileUri);
		return !file.exists();
	}

	@Override
	public void deleteFile(File file) {
		// A missing file is skipped, and the result of delete is ignored.
		if (file.exists()) {
			file.delete();
		}
	}

	@Override
	public void deleteCacheExcept(List<String> fileNames) {
		deleteUnlisted(fileNames, listCacheFiles());
	}

	@Override
	public String resolvePhotoUri(String externalId, Long workPk, String photoUri) {
		// Without a key, or when no matching photo exists on disk, the given URI is returned
		// unchanged.
		if (workPk != null) {
			String path = pathProvider.findPhotoPath(externalId, workPk);
			File file = new File(path);
			if (file.exists())
				return Uri.fromFile(file).toString();
		}
		return photoUri;
	}

	@Override
	public void saveBitmap(File file, Bitmap bitmap) {
		file.getParentFile().mkdirs();
		// try-with-resources closes the stream. I/O and null-pointer errors are only logged, so
		// the caller gets no failure signal.
		try (FileOutputStream fos = new FileOutputStream(file)) {
			compressBitmap(file, bitmap, fos);
		} catch (IOException | NullPointerException ex) {
			Logger2.exception("FileIO", ex);
		}
	}

	@Override
	public void copyFile(File source, File destFile) throws IOException {
		// The destination is created if it is missing. FileOutputStream then truncates any
		// existing content.
		if (isMissing(destFile))
			destFile.createNewFile();

		// This is opened outside the try, so a missing source throws before any stream needs to be
		// closed.
		FileInputStream src = new FileInputStream(source);
		FileOutputStream dst = null;

		try {
			dst = new FileOutputStream(destFile);
			transferChannels(src, dst);
			Logger2.debug("FileIO", String.format("Copied %s to %s", source.getAbsoluteFile(), destFile.getAbsoluteFile()));
		} finally {
			// Closes src and then dst, and skips dst if opening it failed and left it null.
			closeStreams(src, dst);
		}
	}

}
