/*
 * Builds the WorkSummaryContract through ServiceModule.createSyncService from the job details and
 * main repositories, the part updates DAO, sync manager, a StringSetting, an onboarding store, the
 * invoice contract and two update sources.
 */
package app.di2;

import app.contracts.InvoiceContract;
import app.contracts.WorkSummaryContract;
import app.data.updates.PartAndProductRemoteIdsSource;
import app.data.updates.PartUpdatesDao;
import app.data.updates.PaymentUpdatesSource;
import app.work.repository.JobDetailsRepository;
import app.work.repository.OnboardingPreferences;
import app.work.repository.Repository;
import app.work.repository.StringSetting;
import sync.Context2;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class SyncServiceFactory implements b_2<WorkSummaryContract> {
  public static WorkSummaryContract create(
      ServiceModule module,
      JobDetailsRepository repository,
      Repository repository1,
      PartUpdatesDao updatesDao,
      Context2 syncManager,
      StringSetting stringStore,
      OnboardingPreferences<Boolean> onboardingStore,
      InvoiceContract contract,
      PaymentUpdatesSource source,
      PartAndProductRemoteIdsSource source1
  ) {
    // The nine arguments keep their order: repository is the JobDetailsRepository and repository1
    // the Repository, while source gives payment updates and source1 part and product remote ids.
    return d_2.e(module.createSyncService(
        repository,
        repository1,
        updatesDao,
        syncManager,
        stringStore,
        onboardingStore,
        contract,
        source,
        source1
    ));
  }
}
