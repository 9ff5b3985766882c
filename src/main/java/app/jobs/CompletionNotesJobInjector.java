/*
 * Static setters that put an event bus, a completion-notes update store and a completion API into
 * an UpdateCompletionNotesJob's fields, each assigning its argument directly with no checks.
 */
package app.jobs;

import app.data.updates.CompletionNotesUpdatesDao;
import app.events.EventBus;
import work.api.CompletionRepository;

public final class CompletionNotesJobInjector {

    public static void setNotesStore(UpdateCompletionNotesJob target, CompletionNotesUpdatesDao arg) { target.notesStore = arg; }

    public static void setEventBus(UpdateCompletionNotesJob target, EventBus arg) { target.eventBus = arg; }

    public static void setApi(UpdateCompletionNotesJob target, CompletionRepository arg) { target.completionNotesApi = arg; }

}
