/*
 * Static setters that fill a RefreshSFQuestionsJob's eventBus, download controller, questions
 * repository and sync service fields, each writing its argument straight into the job.
 */
package app.jobs;

import app.questions.sync.QuestionsDownloadController;
import app.work.repository.QuestionsRepository;
import work.api.QuestionDownloadRepository;

public final class LocationTaskInjector {

    public static void setEventBus(RefreshSFQuestionsJob target, ae.c_2 arg) { target.eventBus = arg; }

    public static void setLocationStore(RefreshSFQuestionsJob target, QuestionsDownloadController arg) { target.questionsDownloadController = arg; }

    public static void setStore(RefreshSFQuestionsJob target, QuestionsRepository arg) { target.questionsRepository = arg; }

    /**
     * The download API goes into syncService, kept apart from the local questionsRepository set
     * above.
     */
    public static void setApi(RefreshSFQuestionsJob target, QuestionDownloadRepository arg) { target.syncService = arg; }
}
