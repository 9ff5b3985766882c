/*
 * Static provider of the gallery pager presenter, typed as SlidePagerView and built by
 * ProfileModule from the attachment contract and the event listener.
 */
package app.di2;

import app.analytics.EventListener;
import app.contracts.AttachmentContract;
import app.ui.callbacks.SlidePagerView;

public final class ProfileFactory implements xc.b_2<SlidePagerView> {
  /**
   * The gallery's pager presenter from ProfileModule.createPhotoPager.
   */
  public static SlidePagerView provide(ProfileModule module, AttachmentContract attachmentContract, EventListener eventListener) {
    return xc.d_2.e(module.createPhotoPager(attachmentContract, eventListener));
  }
}
