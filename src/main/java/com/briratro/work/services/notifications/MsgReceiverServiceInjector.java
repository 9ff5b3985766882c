/*
 * Static setters, six in all, that each assign one package-private collaborator field of a
 * MsgReceiverService. The message handlers dereference these fields without null checks. Every
 * collaborator that a message type reaches must therefore be set before a message of that type
 * arrives. A null argument is stored as it is.
 */
package com.briratro.work.services.notifications;

import app.clockinout.Job;
import app.jobsync.FetchSingleJobUseCaseFactory;
import app.jobsync.SyncTrigger;
import app.jobsync.TemplateSync;
import app.questions.sync.RefreshStartFinishScheduler;

public final class MsgReceiverServiceInjector {

    public static void setPaymentTypesCache(MsgReceiverService rcv, SyncTrigger paymentTypesCache) {
        rcv.paymentTypesCache = paymentTypesCache;
    }

    public static void setJobsManager(MsgReceiverService rcv, FetchSingleJobUseCaseFactory jobsManager) {
        rcv.jobsManager = jobsManager;
    }

    public static void setTokenRegistrar(MsgReceiverService rcv, TokenRegistrar tokenRegistrar) {
        rcv.tokenRegistrar = tokenRegistrar;
    }

    public static void setClockInOutCommand(MsgReceiverService rcv, Job command) {
        rcv.clockInOutCommand = command;
    }

    public static void setQuestionsRepository(MsgReceiverService rcv, RefreshStartFinishScheduler questionsRepository) {
        rcv.questionsRepository = questionsRepository;
    }

    public static void setEmailTemplateCache(MsgReceiverService rcv, TemplateSync emailTemplateCache) {
        rcv.emailTemplateCache = emailTemplateCache;
    }
}
