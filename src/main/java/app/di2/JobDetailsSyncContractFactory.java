/*
 * Builds the JobDetailsSyncContract through StorageModule.provideJobDetailsSyncContract, which
 * constructs an EmailTemplateManager from these five inputs.
 */
package app.di2;

import app.contracts.JobDetailsSyncContract;
import app.jobsync.TemplateSync;
import naming.NameTransformerFactory;
import app.work.repository.CompanyInfoProvider;
import app.work.repository.Repository;
import app.work.repository.TemplateRepository;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class JobDetailsSyncContractFactory implements b_2<JobDetailsSyncContract> {
  public static JobDetailsSyncContract create(StorageModule module, TemplateRepository templateRepository,
      Repository repository, NameTransformerFactory nameTransformerFactory,
      CompanyInfoProvider companyInfoProvider, TemplateSync templateSync) {
    // The companyInfoProvider must also be a repository.CompanyInfoRepository, because the module
    // casts it to that type and any other object makes the cast throw ClassCastException.
    return d_2.e(module.provideJobDetailsSyncContract(templateRepository, repository, nameTransformerFactory,
        companyInfoProvider, templateSync));
  }
}
