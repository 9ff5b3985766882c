/*
 * Extends NoteEditActivity: its setupViews injects this object through the BillingComponent holder
 * obtained from the application component, and setupViews3 just defers to the parent.
 */
package app.invoice.details;

import com.briratro.work.ThorApplication;
import com.briratro.work.ui.details.billing.NoteEditActivity;

import app.di4.BillingComponent;

public class BillingFragment extends NoteEditActivity {

    @Override
    protected void setupViews() {
        BillingComponent.BillingComponentHolder.get(ThorApplication.getInstance().getComponent()).inject(this);
    }

    @Override
    public void setupViews3() {
        super.setupViews3();
    }
}
