/*
 * Builds path strings under a WorkApp folder in the app's external files directory, with
 * signatures, files and photos folders for each id. Each builder starts a new StringBuffer from
 * the root, so callers can append names without changing shared state. findPhotoPath lists the
 * photos folder and returns the first name that starts with the key and an underscore.
 */
package app.files;

import android.content.Context;

import java.io.File;
import java.util.Objects;

import static java.io.File.separatorChar;

public class DefaultPathProvider implements PathProvider{

	private String rootPath;

	public DefaultPathProvider(Context ctx) {
		// getExternalFilesDir returns null when external storage is unavailable, and
		// requireNonNull then throws. The stored root always ends with a separator.
		this.rootPath = Objects.requireNonNull(ctx.getExternalFilesDir(null)).getAbsoluteFile().getPath() +
				separatorChar + "WorkApp" + separatorChar;
	}

	private StringBuffer buildSubdirPath(String externalId) {
		// rootPath already ends with a separator, so the result has two in a row, e.g.
		// .../WorkApp//ab12/. File normalizes the doubled separator when the path is used.
		return new StringBuffer(rootPath).append(separatorChar).append(externalId).append(separatorChar);
	}

	private StringBuffer buildSignaturesPath(String externalId) {
		return buildSubdirPath(externalId).append("signatures").append(separatorChar);
	}

	private StringBuffer buildFilesPath(String externalId) {
		return buildSubdirPath(externalId).append("files").append(separatorChar);
	}

	private StringBuffer buildPhotosPath(String externalId) {
		return buildSubdirPath(externalId).append("photos").append(separatorChar);
	}

	public String getPhotosPath(String externalId) {
		return buildPhotosPath(externalId).toString();
	}

	/**
	 * Gets the path to the file
	 */
	@Override
	public String getPhotoPath(String externalId, long workPk, String workNumber) {
		// For key 42 and name x.jpg the result is .../photos/42_x.jpg, which is the prefix that
		// findFileByPrefix searches for.
		return buildPhotosPath(externalId).append(workPk).append('_').append(workNumber).toString();
	}

	@Override
	public String getFilesPath(String externalId, String filename) {
		return buildFilesPath(externalId).append(filename).toString();
	}

	@Override
	public String getCameraPath() {
		return rootPath + "Camera" + separatorChar;
	}

	@Override
	public String getSignaturePath(String externalId, long workPk, String workType) {
		return buildSignaturesPath(externalId).append(workPk).append('_').append(workType).toString();
	}

	@Override
	public String getRootPath() {
		return rootPath;
	}

	@Override
	public String findPhotoPath(String externalId, long workPk) {
		return findFileByPrefix(externalId, workPk, new File(getPhotosPath(externalId)));
	}

	String findFileByPrefix(String externalId, long workPk, File pictures) {
		// Returns the first entry whose name starts with the key digits followed by an underscore.
		// List order is unspecified.
		if (isValidDir(pictures)) {
			for (String file : pictures.list())
				if (startsWithPrefix(file, Long.toString(workPk) + '_')) {
					return getPhotoFile(externalId, file);
				}
		}
		// Also returned when the folder is missing or when no name matches.
		return "";
	}

	private boolean isValidDir(File pictures) {
		return pictures!= null && pictures.isDirectory();
	}

	public String getPhotoFile(String externalId, String fileName) {
		return buildPhotosPath(externalId).append(fileName).toString();
	}

	private boolean startsWithPrefix(String filename, String pkPrefix) {
		return filename.startsWith(pkPrefix);
	}
}
