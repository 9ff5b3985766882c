package app.di2;

import app.callback3.MediaCallback;
import presentation.DetailsEditSignaturePresenter;
import app.di.provider.b_2;
import app.di.provider.d_2;

/**
 * Static factory for the signature screen's presenter, built by DataModule over the MediaCallback.
 */
public final class SignatureFactory implements b_2<DetailsEditSignaturePresenter> {
  public static DetailsEditSignaturePresenter create(DataModule module, MediaCallback mediaCallback) {
    return d_2.e(module.provideSignatureContract(mediaCallback));
  }
}
