/*
 * Display model for a signature. Its uri points at a locally saved image when one exists and
 * otherwise at the signature's own uri. The caller supplies synced, which also takes part in
 * equality.
 */
package app.jobstatus;

import android.net.Uri;

import app.files.PathProvider;

import com.briratro.work.data.model.details.Signature;

import java.io.File;

public class SignatureItem {
    public String signedBy;
    public String uri;
    public Long id;
    public boolean synced = false;

    public SignatureItem(Signature signature, String workType, boolean synced, PathProvider pathPrvider) {
        signedBy = signature.getSignedBy();
        id = signature.getId();
        this.synced = synced;
        // The local path is asked of PathProvider from workType, the signature id and signedBy
        // plus the extension, so "client" and ".png" give a file named "client.png".
        String pathName = pathPrvider.getSignaturePath(
                workType,
                signature.getId(),
                signature.getSignedBy() + signature.getFileExtension()
        );
        File file = new File(pathName);
        // The check runs once in the constructor, so uri reflects the disk only as it was when the
        // item was created.
        if (file.exists()) {
            uri = Uri.fromFile(file).toString();
        } else {
            uri = signature.getUri();
        }
    }

    /**
     * Equality and hashCode both cover signedBy, uri, id and synced, so the same signature before
     * and after syncing compares unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SignatureItem that = (SignatureItem) o;

        if (synced != that.synced) return false;
        if (signedBy != null ? !signedBy.equals(that.signedBy) : that.signedBy != null)
            return false;
        if (uri != null ? !uri.equals(that.uri) : that.uri != null) return false;
        return id != null ? id.equals(that.id) : that.id == null;
    }

    @Override
    public int hashCode() {
        int result = signedBy != null ? signedBy.hashCode() : 0;
        result = 31 * result + (uri != null ? uri.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (synced ? 1 : 0);
        return result;
    }
}
