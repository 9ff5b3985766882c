/*
 * Adapts a header TextView and a value TextView to ItemView. Visibility changes apply to both
 * views together, while errors, values and focus concern only the second one; setEnableEdit does
 * nothing.
 */
package app.partedit;

import android.content.res.Resources;
import android.widget.TextView;
import com.briratro.mobile.work.R;
import details.parts.ItemView;

public class PartEditErrorView implements ItemView {

    private TextView primaryView;
    private TextView errorView;

    public PartEditErrorView(TextView primaryView, TextView errorView) {
        this.primaryView = primaryView;
        this.errorView = errorView;
    }

    @Override
    public void setErrorVisible(boolean value) {
        if(value) {
            // When the error is shown, its text is loaded through the error view's own context
            // resources and focus moves to that field; setError(null) in the other branch removes
            // the message.
            Resources resources = errorView.getContext().getResources();
            errorView.setError(resources.getString(R.string.details_parts_invalid_entry));
            errorView.requestFocus();
        } else {
            errorView.setError(null);
        }
    }

    @Override
    public void setVisibility(int value) {
        primaryView.setVisibility(value);
        errorView.setVisibility(value);
    }

    @Override
    public void setHeader(int resId) {
        primaryView.setText(resId);
    }

    /**
     * Text goes to the error view, whereas setHeader writes to the primary view.
     */
    @Override
    public void setValue(String text) {
        errorView.setText(text);
    }

    @Override
    public void setEnableEdit(boolean value) {
        // NOOP
    }
}
