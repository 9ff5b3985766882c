/*
 * Assigns a HelpPresenter directly to a HelpActivity's presenter field, with no other calls.
 */
package app.help;

import app.help.presenter.HelpPresenter;

import com.briratro.work.ui.help.HelpActivity;

public final class HelpActivityInjector {

    public static void bindHelpContent(HelpActivity activity, HelpPresenter presenter) {
        activity.presenter = presenter;
    }

}
