/*
 * Static provider of the photo upload presenter, typed as ImagePickerView and built by
 * ServiceModule from the attachment contract and the event listener.
 */
package app.di2;

import app.analytics.EventListener;
import app.contracts.AttachmentContract;
import app.ui.callbacks.ImagePickerView;

public final class TripFactory implements xc.b_2<ImagePickerView> {
  /**
   * Yields the PhotoUploadPresenter built by createReportService.
   */
  public static ImagePickerView provide(ServiceModule module, AttachmentContract attachmentContract, EventListener eventListener) {
    return xc.d_2.e(module.createReportService(attachmentContract, eventListener));
  }
}
