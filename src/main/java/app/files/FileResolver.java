/*
 * Maps an id and a work key to signature, photo, invoice and files-folder locations, and names
 * signature temp files.
 */
package app.files;

import com.briratro.work.data.model.WorkInfo;

import java.io.File;

public interface FileResolver {
	File getSignatureFile(String externalId, long workPk, String signatureType);

	File getPhotoFile(String externalId, long id, String fileName);
	String getInvoiceFileName(WorkInfo workInfo);
	File getFileInFilesDir(String externalId, String invoiceFileName);
	File getSignatureTempFile(String externalId);
}
