/*
 * Supplies a LoginResultListener by forwarding nine dependencies to
 * NotificationModule.createChannel, which wraps them in a CompanySettingsSaver.
 */
package app.di2;

import app.clockinout.Job;
import app.jobsync.SyncTrigger;
import app.questions.sync.RefreshStartFinishScheduler;
import app.session.LoginResultListener;
import app.session.UserSessionManager;
import app.work.repository.ConfigRepository;
import app.work.repository.SettingsRepository;
import app.work.repository.StringSetting;
import app.work.repository.TaxRateModel;
import app.work.repository.TemplateRepository;

public final class CompanySettingsSaverProvider implements xc.b_2<LoginResultListener> {
  /**
   * The arguments go to createChannel in the order received. createChannel then swaps job and
   * syncTrigger when it calls the CompanySettingsSaver constructor, so any reordering here must
   * follow createChannel's parameter list, not the constructor's.
   */
  public static LoginResultListener provide(NotificationModule module, UserSessionManager sessionManager, TemplateRepository templateRepository, ConfigRepository configRepository, TaxRateModel jobQueue, StringSetting settingRepository, SettingsRepository settingsRepository, Job job, SyncTrigger syncTrigger, RefreshStartFinishScheduler scheduler) {
    return xc.d_2.e(module.createChannel(sessionManager, templateRepository, configRepository, jobQueue, settingRepository, settingsRepository, job, syncTrigger, scheduler));
  }
}
