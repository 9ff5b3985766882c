package presentation;

import android.graphics.Bitmap;

import com.briratro.work.data.model.WorkInfo;

import app.callback3.MediaCallback;
import app.invoice.edit.SignaturePresenter;

/**
 * SignaturePresenter under the names the signature screen calls it by. The first drawn stroke
 * starts the presenter, whose first start shows the save action (BaseView.onFirstStart).
 */
public class DetailsEditSignaturePresenter extends SignaturePresenter {

    public DetailsEditSignaturePresenter(MediaCallback signatureStore) {
        super(signatureStore);
    }

    public void save(WorkInfo workInfo, boolean hasSignature, Bitmap source, String signedBy) {
        saveSignature(workInfo, hasSignature, source, signedBy);
    }

    public void setSignedName(String signedBy) {
        onSignedByChanged(signedBy);
    }

    public void load(String workPk) {
        loadFile(workPk);
    }

    public void setKeyboardVisible(boolean visible) {
        onLoadingChanged(visible);
    }

    public void onSignatureChanged() {
        start();
    }
}
