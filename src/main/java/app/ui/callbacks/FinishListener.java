/*
 * Declares a single completion callback, which PaymentView extends.
 */
package app.ui.callbacks;

public interface FinishListener {
    void onFinished();
}
