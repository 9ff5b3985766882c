/*
 * Single no-argument callback for reacting to a dismissal.
 */
package jobdetails.view;

public interface DismissListener {

    void onDismiss();

}
