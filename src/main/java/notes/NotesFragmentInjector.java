/*
 * Assigns the given presenter directly to the fragment's package-visible presenter field.
 */
package notes;

import app.ui.callbacks.JobListView;

public final class NotesFragmentInjector {

    public static void injectPresenter(NotesEditFragmentBase target, JobListView presenter) {
        target.presenter = presenter;
    }
}
