/*
 * Handles a successful login by passing the user info to the session manager and then rewriting
 * the company settings stored on the device from the LoginData. The driver, contact and vehicle
 * stores are cleared first and then refilled only from the parts the server sent, while the
 * company name and phone are always rewritten. The refresh, upload and sync tasks start only after
 * the settings are saved, followed by START_FETCH, in that order.
 */
package app.session2;

import com.briratro.work.data.model.CompanySettings;
import com.briratro.work.data.model.Status;
import com.briratro.work.data.record.CompanyInfoRecord;

import app.clockinout.Job;
import app.download2.FetchListController;
import app.jobsync.SyncTrigger;
import app.questions.sync.RefreshStartFinishScheduler;
import app.session.LoginData;
import app.session.LoginResultListener;
import app.session.UserSessionManager;
import app.util2.StringUtils;
import app.work.repository.CompanyInfoRepository;
import app.work.repository.DriverRepository;
import app.work.repository.StringSetting;
import app.work.repository.TaxRateModel;
import app.work.repository.TemplateRepository;

import java.util.List;

public class CompanySettingsSaver implements LoginResultListener {
    private Job uploadTask;
    private UserSessionManager listener;
    private CompanyInfoRepository companyInfoStore;
    private TemplateRepository vehicleStore;
    private DriverRepository driverStore;
    private TaxRateModel contactStore;
    private StringSetting licenseStore;
    private SyncTrigger refreshTask;
    private RefreshStartFinishScheduler syncTask;

    public CompanySettingsSaver(UserSessionManager listener,
                                TemplateRepository vehicleStore,
                                DriverRepository driverStore,
                                TaxRateModel contactStore,
                                StringSetting licenseStore,
                                CompanyInfoRepository companyInfoStore,
                                SyncTrigger refreshTask,
                                Job uploadTask,
                                RefreshStartFinishScheduler syncTask) {
        this.driverStore = driverStore;
        this.contactStore = contactStore;
        this.licenseStore = licenseStore;
        this.listener = listener;
        this.vehicleStore = vehicleStore;
        this.companyInfoStore = companyInfoStore;
        this.refreshTask = refreshTask;
        this.uploadTask = uploadTask;
        this.syncTask = syncTask;
    }


    /**
     * A new record is built every time, so the stored name and phone are replaced even when the
     * settings leave them out. Both values go through StringUtils.trimOrEmpty first.
     */
    private void saveCompanyInfo(CompanySettings companySettings) {
        CompanyInfoRecord record = new CompanyInfoRecord();
        record.setCompanyName(StringUtils.trimOrEmpty(companySettings.getCompanyName()));
        record.setCompanyPhone(StringUtils.trimOrEmpty(companySettings.getCompanyPhone()));
        companyInfoStore.save(record);
    }

    private void saveSettings(CompanySettings companySettings) {
        // Clearing comes before every write, so a part missing from these settings leaves its
        // store empty instead of keeping the earlier data. licenseStore is not cleared, so it
        // keeps its old value when the currency symbol is null.
        driverStore.clear();
        contactStore.clear();
        vehicleStore.clear();

        // An empty status list counts as absent and leaves driverStore empty.
        if (hasStatuses(companySettings.getJobStatuses())) {
            driverStore.saveStatuses(companySettings.getJobStatuses());
        }
        if (companySettings.getCurrencySymbol() != null) {
            licenseStore.set(companySettings.getCurrencySymbol());
        }
        if (companySettings.getTaxRates() != null) {
            contactStore.saveTaxRates(companySettings.getTaxRates());
        }
        if (companySettings.getTemplates() != null) {
            vehicleStore.saveTemplates(companySettings.getTemplates());
        }
        saveCompanyInfo(companySettings);
    }

    @Override
    public void applyLoginResult(LoginData data) {
        // The session manager sees the new user before any setting is written.
        listener.onUserLoggedIn(data.getUserInfo());
        // getCompanySettings must not return null, since saveSettings reads from it without a
        // check.
        saveSettings(data.getCompanySettings());
        refreshTask.trigger();
        uploadTask.execute();
        syncTask.execute();
        FetchListController.START_FETCH.call();
    }

    private boolean hasStatuses(List<Status> statuses) {
        return statuses != null && !statuses.isEmpty();
    }
}
