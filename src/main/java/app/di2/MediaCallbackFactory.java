/*
 * Builds the MediaCallback through DataModule.provideMediaCallback, which constructs a
 * MediaCallbackImpl from the same six inputs in the same order.
 */
package app.di2;

import app.analytics.EventListener;
import app.callback3.MediaCallback;
import app.data.updates.JobDetailsSignatureUpdatesDao;
import app.files.FileRepository;
import app.sync.FileUpdateInfoMapper;
import app.work.repository.JobDetailsRepository;
import sync.Context2;
import wc.a_2;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class MediaCallbackFactory implements b_2<MediaCallback> {
  public static MediaCallback create(DataModule module, a_2<JobDetailsSignatureUpdatesDao> signatureUpdatesDao,
      a_2<JobDetailsRepository> jobDetailsRepository, a_2<Context2> syncManager, FileRepository fileRepository,
      EventListener eventListener, FileUpdateInfoMapper fileUpdateInfoMapper) {
    // The signature DAO, job details repository and sync manager stay in their a_2 wrappers; this
    // factory never opens them and only forwards them.
    return d_2.e(module.provideMediaCallback(signatureUpdatesDao, jobDetailsRepository, syncManager,
        fileRepository, eventListener, fileUpdateInfoMapper));
  }
}
