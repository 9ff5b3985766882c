/*
 * Collects and stores a customer signature. loadFile asks the media store to load the job record
 * into contactListener, which picks the client name and shows it. onSignedByChanged compares the
 * typed signer with that name to toggle the clear-name control. saveSignature checks the signer,
 * the signature flag and the bitmap in that order, then scales the bitmap, hands it to the store,
 * calls onError with the work item and closes the dialog.
 */
package app.invoice.edit;

import android.graphics.Bitmap;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.Contact;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.record.JobDetailsRecord;

import app.callback3.JobDetailsRecordCallback;
import app.callback3.MediaCallback;
import app.presenter.SignatureContract;
import app.util2.StringUtils;

import ui.DialogView;

public class SignaturePresenter extends BasePresenter implements SignatureContract {

    private DialogView view6;
    String clientName;
    private final MediaCallback signatureStore;
    final JobDetailsRecordCallback contactListener = new JobDetailsRecordCallback() {
        @Override
        public void onJobDetailsRecord(JobDetailsRecord jobDetailsRecord) {
            Contact contact = jobDetailsRecord.getContact();
            // A missing contact or an empty full name falls back to the record's client name,
            // trimmed or made empty.
            String name = contact == null ? null : contact.getFullName();
            if (StringUtils.isNotEmpty(name)) {
                clientName = name;
            } else {
                clientName = StringUtils.trimOrEmpty(jobDetailsRecord.getClientName());
            }
            String str2 = clientName;
            view6.showMessage(str2);
        }
    };

    public SignaturePresenter(MediaCallback signatureStore2) {
        signatureStore = signatureStore2;
    }

    @Override
    public void saveSignature(WorkInfo workInfo, boolean hasSignature, Bitmap source, String signedBy) {
        // Only the first failing check is reported, so an empty signer name hides the other two
        // problems.
        if (signedBy.isEmpty()) {
            view6.showStatus(R.string.details_edit_signature_signed_by_empty);
        } else if (!hasSignature) {
            view6.showStatus(R.string.details_edit_signature_empty);
        } else if (source == null) {
            view6.showStatus(R.string.details_edit_signature_bitmap_empty);
        } else {
            // Scaled to a fixed 305 by 275 with filtering, whatever the source's aspect ratio.
            Bitmap bitmap = Bitmap.createScaledBitmap(source, 305, 275, true);
            signatureStore.onImageSaved(workInfo.getWorkPk(), bitmap, signedBy);
            signatureStore.onError(workInfo);
            view6.close();
        }
    }

    @Override
    public void onSignedByChanged(String str) {
        String signedBy = StringUtils.trimOrEmpty(str);
        // Compared after trimming, so " Ann " and "Ann" count as the same name.
        view6.setClearNameVisible(StringUtils.isDifferent(signedBy, clientName));
    }

    @Override
    public void attachView(DialogView dialogView) {
        super.attachView(dialogView);
        view6 = dialogView;
    }

    @Override
    public void loadFile(String str) {
        signatureStore.onFileLoaded(str, contactListener);
    }

    @Override
    public void cancel() {
        view6.close();
    }

    @Override
    public void onLoadingChanged(boolean z) {
        // Busy is the inverse of the flag passed in.
        view6.setBusy(!z);
    }

    @Override
    public void start() {
        super.onStart();
    }
}
