/*
 * Static provider that gives the dependency graph a WorkDataContract, built by ServiceModule from
 * the attachment, photo storage, sync, job details and invoice contracts plus the work service,
 * file repository, event bus, invoice task submitter and analytics listener.
 */
package app.di2;

import app.analytics.EventListener;
import app.contracts.AttachmentContract;
import app.contracts.InvoiceContract;
import app.contracts.JobDetailsContract;
import app.contracts.JobDetailsSyncContract;
import app.contracts.PhotoStorageContract;
import app.contracts.WorkDataContract;
import app.files.FileRepository;
import events.EventBus;
import invoice.InvoiceTaskSubmitter;
import work.api.WorkService;

public final class ActivityFactory implements xc.b_2<WorkDataContract> {
  /**
   * Yields the gateway built by createWorkflowService; the ten arguments keep the module's order.
   */
  public static WorkDataContract provide(ServiceModule module, AttachmentContract attachmentContract, PhotoStorageContract photoStorageContract, JobDetailsSyncContract syncContract, JobDetailsContract jobDetailsContract, InvoiceContract invoiceContract, WorkService workService, FileRepository fileRepository, EventBus eventBus, InvoiceTaskSubmitter taskSubmitter, EventListener eventListener) {
    // The module is called directly, so a null module throws NullPointerException before anything
    // is built.
    return xc.d_2.e(module.createWorkflowService(attachmentContract, photoStorageContract, syncContract, jobDetailsContract, invoiceContract, workService, fileRepository, eventBus, taskSubmitter, eventListener));
  }
}
