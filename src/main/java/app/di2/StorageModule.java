/*
 * Constructs the template and company info stores and the email template manager that uses them, a
 * new instance per call. provideTemplateRepository and provideCompanyInfoProvider each build over
 * the value FlowManager.d returns for Database.class. provideTemplateSync combines the templates
 * service with a TemplateRepository, and provideJobDetailsSyncContract then joins the template
 * repository, name transformer factory, Repository, company info provider and TemplateSync.
 */
package app.di2;

import work.api.TemplatesService;
import app.contracts.JobDetailsSyncContract;
import app.data.repository.CompanyInfoRepository;
import app.data.repository.TemplateStore;
import app.db.Database;
import app.jobdetails2.EmailTemplateManager;
import app.jobsync.TemplateSync;
import naming.NameTransformerFactory;
import app.work.repository.CompanyInfoProvider;
import app.work.repository.Repository;
import app.work.repository.TemplateRepository;
import com.raizlabs.android.dbflow.config.FlowManager;

public class StorageModule {
    JobDetailsSyncContract provideJobDetailsSyncContract(TemplateRepository templateRepository, Repository repository, NameTransformerFactory nameTransformerFactory, CompanyInfoProvider companyInfoProvider, TemplateSync templateSync) {
        // EmailTemplateManager takes the name transformer factory before the repository, so those
        // two arguments swap places relative to this method's parameters.
        return new EmailTemplateManager(templateRepository, nameTransformerFactory, repository, (repository.CompanyInfoRepository) companyInfoProvider, templateSync);
    }

    TemplateSync provideTemplateSync(TemplatesService templatesService, TemplateRepository templateRepository) {
        return new TemplateSync(templatesService, templateRepository);
    }

    CompanyInfoProvider provideCompanyInfoProvider() {
        return new CompanyInfoRepository(FlowManager.d(Database.class));
    }

    NameTransformerFactory provideNameTransformerFactory() {
        return new NameTransformerFactory();
    }

    TemplateRepository provideTemplateRepository() {
        return new TemplateStore(FlowManager.d(Database.class));
    }
}
