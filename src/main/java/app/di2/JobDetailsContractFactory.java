package app.di2;

import app.analytics.EventListener;
import app.api.ApiService;
import app.contracts.InvoiceContract;
import app.contracts.JobDetailsContract;
import app.contracts.JobDetailsSyncContract;
import app.contracts.JobDocumentsContract;
import app.contracts.JobInfoContract;
import app.contracts.ScheduleContract;
import app.events.EventBus;
import app.files.FileRepository;
import invoice.InvoiceTaskSubmitter;
import app.di.provider.b_2;
import app.di.provider.d_2;

/**
 * Static factory for JobDetailsContract. It aggregates the schedule, documents, sync, info and
 * invoice contracts with transport and file collaborators.
 */
public final class JobDetailsContractFactory implements b_2<JobDetailsContract> {
  public static JobDetailsContract create(ServiceModule module, ScheduleContract scheduleContract,
      JobDocumentsContract jobDocumentsContract, JobDetailsSyncContract jobDetailsSyncContract,
      JobInfoContract jobInfoContract, InvoiceContract invoiceContract, ApiService apiService,
      FileRepository fileRepository, EventBus eventBus, InvoiceTaskSubmitter invoiceTaskSubmitter,
      EventListener eventListener) {
    // All ten collaborators are forwarded in declared order. Several are contract interfaces, so a
    // misplaced one may still type-check only if types coincide.
    return d_2.e(module.createJobDetailsContract(scheduleContract, jobDocumentsContract, jobDetailsSyncContract,
        jobInfoContract, invoiceContract, apiService, fileRepository, eventBus, invoiceTaskSubmitter, eventListener));
  }
}
