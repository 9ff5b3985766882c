/*
 * Supplies path strings for the photo, files, camera and signature locations and the storage root,
 * and finds a photo by its key.
 */
package app.files;

public interface PathProvider {
	String getPhotoPath(String externalId, long workPk, String fileName);
	String getFilesPath(String externalId, String filename);
	String getCameraPath();
	String getSignaturePath(String externalId, long workPk, String fileName);
    String getRootPath();
	String findPhotoPath(String externalId, long workPk);
}
