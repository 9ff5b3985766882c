/*
 * Declares what a signature dialog asks of its presenter: attach the view, start, load a work
 * item's file by pk, save the captured bitmap with the signer's name, or cancel.
 */
package app.presenter;

import android.graphics.Bitmap;

import com.briratro.work.data.model.WorkInfo;

import ui.DialogView;

/**
 * The signature capture as SignaturePresenter serves it.
 */
public interface SignatureContract {

    void saveSignature(WorkInfo workInfo, boolean hasSignature, Bitmap source, String signedBy);

    void onSignedByChanged(String signedBy);

    void attachView(DialogView dialogView);

    void loadFile(String workPk);

    void cancel();

    void onLoadingChanged(boolean keyboardVisible);

    void start();
}
