package app.di2;

import app.contracts.JobDetailsEditor;
import app.work.repository.Repository;
import jobdetails.AttachmentPresenter;

public final class LineItemPresenterFactory implements xc.b_2<AttachmentPresenter> {
  /**
   * Yields the presenter built by createDeviceService; the repository is passed on as a wc.a_2.
   */
  public static AttachmentPresenter provide(ServiceModule module, wc.a_2<Repository> repository, JobDetailsEditor jobDetailsEditor) {
    return xc.d_2.e(module.createDeviceService(repository, jobDetailsEditor));
  }
}
