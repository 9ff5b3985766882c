/*
 * Writes the given listener straight into the target fragment's presenter field.
 */
package injection;

import presentation.CallPresenter;

public final class SetterInjector {

    public static void setListener(CallFragment target, CallPresenter listener) {
        target.presenter = listener;
    }
}
