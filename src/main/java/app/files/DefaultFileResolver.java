/*
 * Turns an id and a work key into File objects by asking the path provider for signature, photo,
 * root and files-folder paths. It also names invoice previews from the work's key.
 */
package app.files;

import com.briratro.work.data.model.WorkInfo;

import java.io.File;

class DefaultFileResolver implements FileResolver {

    PathProvider pathProvider;

    DefaultFileResolver(PathProvider pathProvider) {
        this.pathProvider = pathProvider;
    }

    @Override
    public File getSignatureFile(String externalId, long workPk, String pathSuffix) {
        return new File(pathProvider.getSignaturePath(externalId, workPk, pathSuffix));
    }

    @Override
    public File getPhotoFile(String externalId, long workPk, String fileName) {
        return new File(pathProvider.getPhotoPath(externalId, workPk, fileName));
    }

    @Override
    public String getInvoiceFileName(WorkInfo workInfo) {
        // For example, a work key of 42 gives PreviewInvoice_42.pdf.
        return "PreviewInvoice_" + workInfo.getWorkPk() + ".pdf";
    }

    public File getCacheDir2() {
        return new File(pathProvider.getRootPath());
    }

    @Override
    public File getFileInFilesDir(String externalId, String invoiceFileName) {
        return new File(pathProvider.getFilesPath(externalId, invoiceFileName));
    }

    @Override
    public File getSignatureTempFile(String externalId) {
        // The current time in milliseconds takes the place of the work key, so two calls give the
        // same name only if they fall in the same millisecond.
        return getSignatureFile(externalId, System.currentTimeMillis(), "_signature_temp.png");
    }
}
