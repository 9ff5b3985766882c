/*
 * Supplies the email template text for jobs and keeps the template store synced. syncJobDetails
 * hands the refresh to TemplateSync. uploadJobDetails renders text for one job from a transformer
 * chain built from the job record and the current user and company info. fetchJobDetails returns
 * the stored invoice-job template. Every result goes through ResultCallback, either as a success
 * labelled "Email template" or as a GENERIC_ERROR failure.
 */
package app.jobdetails2;

import android.content.Context;

import com.briratro.work.data.model.Templates;
import com.briratro.work.data.model.UserInfo;
import com.briratro.work.data.record.CompanyInfoRecord;
import com.briratro.work.data.record.JobDetailsRecord;

import app.callback2.ResultCallback;
import app.contracts.JobDetailsSyncContract;
import app.error.ErrorCategory;
import app.jobsync.TemplateSync;
import repository.CompanyInfoRepository;
import app.work.repository.Repository;
import app.work.repository.TemplateRepository;
import app.util2.Logger2;

import naming.NameTransformerChain;
import naming.NameTransformerFactory;

public class EmailTemplateManager implements JobDetailsSyncContract {
    private static final String TAG = "r0";

    private final TemplateRepository templateStore;
    private final NameTransformerFactory templateRenderer;
    private final Repository userInfoProvider;
    private final CompanyInfoRepository companyInfoProvider;

    private TemplateSync templateSync;

    public EmailTemplateManager(TemplateRepository templateStore,
                                NameTransformerFactory templateRenderer,
                                Repository userInfoProvider,
                                CompanyInfoRepository companyInfoProvider,
                                TemplateSync templateSync) {
        this.templateStore = templateStore;
        this.templateRenderer = templateRenderer;
        this.userInfoProvider = userInfoProvider;
        this.companyInfoProvider = companyInfoProvider;
        this.templateSync = templateSync;
    }

    /**
     * Reads user and company info again on each call, so every render uses the values current at
     * that moment together with the given job record and context.
     */
    private NameTransformerChain createRenderer(Context context, JobDetailsRecord jobDetails) {
        UserInfo userInfo = userInfoProvider.getUserInfo();
        CompanyInfoRecord companyInfo = companyInfoProvider.getCompanyInfo();
        return templateRenderer.createChain(context, jobDetails, companyInfo, userInfo);
    }

    @Override
    public void syncJobDetails(ResultCallback<Void> callback) {
        Logger2.debug(TAG, "Updating templates");
        templateSync.syncTemplates(callback);
    }

    @Override
    public void uploadJobDetails(Context context, JobDetailsRecord jobDetails,
                                 String jobPk, ResultCallback<String> callback) {
        NameTransformerChain nameTransformer = createRenderer(context, jobDetails);
        // The chain transforms jobPk. A null result means the data could not be filled, and it is
        // reported as a failure instead of passing null to onSuccess.
        String template = nameTransformer.transform(jobPk);

        if (template == null) {
            callback.onFailure("Couldn't fill data", ErrorCategory.GENERIC_ERROR);

        } else {
            callback.onSuccess("Email template", template);
        }
    }

    @Override
    public void fetchJobDetails(ResultCallback<String> callback) {
        Templates templates = templateStore.getTemplates();
        // Two cases fail with the same message: the templates object is absent, or its invoice-job
        // template is absent.
        if (templates == null || templates.getInvoiceJob() == null) {
            callback.onFailure("Templates not found", ErrorCategory.GENERIC_ERROR);
        } else {
            callback.onSuccess("Email template", templates.getInvoiceJob());
        }
    }

    @Override
    public boolean isSyncing() {
        // Inverted on purpose: this returns true exactly while the store reports that it holds no
        // templates.
        return !templateStore.hasTemplates();
    }
}
