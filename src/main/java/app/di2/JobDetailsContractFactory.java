/*
 * Builds the WorkDataContract through ServiceModule.createWorkflowService, gathering the
 * attachment, photo storage, job sync, job details and invoice contracts with the API service,
 * file repository, event bus, invoice task submitter and analytics listener.
 */
package app.di2;

import app.analytics.EventListener;
import work.api.WorkService;
import app.contracts.InvoiceContract;
import app.contracts.WorkDataContract;
import app.contracts.JobDetailsSyncContract;
import app.contracts.PhotoStorageContract;
import app.contracts.JobDetailsContract;
import app.contracts.AttachmentContract;
import events.EventBus;
import app.files.FileRepository;
import invoice.InvoiceTaskSubmitter;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class JobDetailsContractFactory implements b_2<WorkDataContract> {
  public static WorkDataContract create(ServiceModule module, AttachmentContract scheduleContract,
      PhotoStorageContract jobDocumentsContract, JobDetailsSyncContract jobDetailsSyncContract,
      JobDetailsContract jobInfoContract, InvoiceContract invoiceContract, WorkService apiService,
      FileRepository fileRepository, EventBus eventBus, InvoiceTaskSubmitter invoiceTaskSubmitter,
      EventListener eventListener) {
    // All ten dependencies go on in the order received; the EventBus here is the events package
    // type, not the app.events.EventBus other factories take.
    return d_2.e(module.createWorkflowService(scheduleContract, jobDocumentsContract, jobDetailsSyncContract,
        jobInfoContract, invoiceContract, apiService, fileRepository, eventBus, invoiceTaskSubmitter, eventListener));
  }
}
