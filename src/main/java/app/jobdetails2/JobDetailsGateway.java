/*
 * Passes job details and their custom fields through to JobDetailsRepository. Saving a DetailsBase
 * writes the job details first, then the job, client and site field lists in that order, all under
 * the same job key and each only when that list has entries.
 */
package app.jobdetails2;

import app.contracts.JobDetailsContract;
import app.work.repository.JobDetailsRepository;
import com.briratro.work.data.model.details.CustomField;
import com.briratro.work.data.model.details.DetailsBase;
import com.briratro.work.data.model.details.JobDetails;
import com.briratro.work.data.model.details.WorkOwnerType;
import com.briratro.work.data.record.JobDetailsRecord;

import java.util.List;

public class JobDetailsGateway implements JobDetailsContract {
  private JobDetailsRepository repository;

  public JobDetailsGateway(JobDetailsRepository repository) {
    this.repository = repository;
  }

  @Override
  public JobDetailsRecord getJobDetails(String workPk) {
    return repository.getJobDetails(workPk);
  }

  @Override
  public void saveJobDetails(String jobPk, DetailsBase details) {
    saveJobDetails(details.jobDetails);
    saveCustomFieldsIfAny(WorkOwnerType.Job, jobPk, details.jobFields);
    saveCustomFieldsIfAny(WorkOwnerType.Client, jobPk, details.clientFields);
    saveCustomFieldsIfAny(WorkOwnerType.Site, jobPk, details.siteFields);
  }

  /**
   * Drops the repository reference. Every other method then dereferences null, so this must be the
   * last call on the instance.
   */
  @Override
  public void clearCache() {
    repository = null;
  }

  public void saveCustomFields(WorkOwnerType owner, String parentWorkPk, List<CustomField> fields) {
    repository.saveCustomFields(owner, parentWorkPk, fields);
  }

  public void saveJobDetails(JobDetails details) {
    repository.saveJobDetails(details);
  }

  /**
   * Null and empty lists are both skipped, so no empty write reaches the repository.
   */
  private void saveCustomFieldsIfAny(WorkOwnerType owner, String parentPk, List<CustomField> fields) {
    if (fields != null && fields.size() > 0) {
      saveCustomFields(owner, parentPk, fields);
    }
  }
}
