package presentation;

import android.graphics.Bitmap;

import com.briratro.work.data.model.WorkInfo;

import app.callback3.MediaCallback;
import app.invoice.edit.SignaturePresenter;

import ui.DialogView;

/**
 * SignaturePresenter under the names the signature screen calls it by. A drawn signature makes
 * the save button appear.
 */
public class DetailsEditSignaturePresenter extends SignaturePresenter {

    private DialogView view;

    public DetailsEditSignaturePresenter(MediaCallback signatureStore) {
        super(signatureStore);
    }

    @Override
    public void attachView(DialogView dialogView) {
        super.attachView(dialogView);
        view = dialogView;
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
        view.showSaveButton();
    }
}
