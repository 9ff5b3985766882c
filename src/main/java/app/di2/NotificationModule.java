/*
 * Builds the login and session objects: the login contract, the listener that receives login
 * results, the presenter that wraps the contract, the logout presenter and the user session
 * manager. createNotifier needs a LoginResultListener and createFormatter needs the LoginContract
 * that createNotifier returns, so the listener must be built first, then the contract, then the
 * presenter. The class has no fields, and every method returns a new instance per call.
 */
package app.di2;

import android.content.Context;
import app.analytics.EventListener;
import app.files.FileRepository;
import app.clockinout.Job;
import app.jobsync.SyncTrigger;
import app.rangeupdate.LastUpdateStore;
import app.rangeupdate.RangeUpdateStore;
import app.session.LoginResultListener;
import app.session.LoginContract;
import app.session.LogoutContract;
import app.session.UserSessionManager;
import app.session2.CompanySettingsSaver;
import app.session2.LogoutPresenter;
import app.session2.UserResourceManager;
import app.work.repository.ClockInOutRepository;
import app.work.repository.ConfigRepository;
import app.work.repository.OnboardingPreferences;
import app.work.repository.Repository;
import app.work.repository.SettingsRepository;
import app.work.repository.StringSetting;
import app.work.repository.TaxRateModel;
import app.work.repository.TemplateRepository;
import app.questions.sync.RefreshStartFinishScheduler;
import login.LoginPresenter;
import login.LoginPresenterImpl;
import com.briratro.work.ThorApplication;
import com.briratro.work.services.notifications.TokenRegistrar;
import work.api.AuthService;
import loading.DataLoader;
import sync.Context2;

public class NotificationModule {
  LoginContract createNotifier(AuthService authService, LoginResultListener companySettingsSaver, DataLoader dataLoader, EventListener eventListener, StringSetting setting) {
    // The class is written fully qualified because the imported LoginPresenter is
    // login.LoginPresenter, a different type. The five arguments keep their parameter order.
    return new app.session2.LoginPresenter(authService, companySettingsSaver, dataLoader, eventListener, setting);
  }

  LoginResultListener createChannel(UserSessionManager sessionManager, TemplateRepository templateRepository, ConfigRepository configRepository, TaxRateModel jobQueue, StringSetting settingRepository, SettingsRepository settingsRepository, Job job, SyncTrigger syncTrigger, RefreshStartFinishScheduler scheduler) {
    // The constructor receives syncTrigger before job, the reverse of this method's parameter
    // order; the other seven arguments keep their positions.
    return new CompanySettingsSaver(sessionManager, templateRepository, configRepository, jobQueue, settingRepository, settingsRepository, syncTrigger, job, scheduler);
  }

  LoginPresenter createFormatter(LoginContract contract) {
    return new LoginPresenterImpl(contract);
  }

  LogoutContract createDispatcher(Context context, UserSessionManager session, ae.c_2 eventBus) {
    return new LogoutPresenter(context, session, eventBus);
  }

  UserSessionManager createNotificationService(Repository repository, StringSetting settingRepository, FileRepository fileRepository, ThorApplication application, OnboardingPreferences<Boolean> onboardingPreferences1, TokenRegistrar tokenRegistrar, ConfigRepository configRepository, TaxRateModel taxRateModel, wc.a_2<Context2> context, OnboardingPreferences<Boolean> onboardingPreferences, OnboardingPreferences<Boolean> onboardingPreferences2, OnboardingPreferences<Boolean> token, OnboardingPreferences<Boolean> downloadDone, LastUpdateStore lastUpdateStore, RangeUpdateStore rangeUpdateStore, ClockInOutRepository clockInOutRepository, OnboardingPreferences<Boolean> setupComplete) {
    // The argument order differs from the parameter list: application comes before fileRepository,
    // and lastUpdateStore moves ahead of token and downloadDone. Six arguments share the type
    // OnboardingPreferences<Boolean>, so a misplaced one among them still compiles.
    return new UserResourceManager(repository, settingRepository, application, fileRepository, onboardingPreferences1, tokenRegistrar, configRepository, taxRateModel, context, onboardingPreferences, onboardingPreferences2, lastUpdateStore, token, downloadDone, rangeUpdateStore, clockInOutRepository, setupComplete);
  }
}
