/*
 * A DocumentItemView built in code, which inflates its own layout and fills the parent's view
 * fields. create builds the view and calls onFinishInflate itself; that call inflates
 * details_documents_item into this view and then passes the view to injector.a. x1 looks up each
 * child by its id through d0.
 */
package app.details.documents;

import android.content.Context;
import android.view.View;

import com.briratro.mobile.work.R;

import yd.a_2;
import yd.b_2;
import yd.c_2;

public final class InflatedDocumentItemView extends DocumentItemView implements a_2, b_2 {
    /**
     * Guards against inflating the layout a second time if onFinishInflate runs again.
     */
    private boolean inflated = false;
    private final c_2 injector = new c_2();

    public InflatedDocumentItemView(Context context) {
        super(context);
        injectViews();
    }

    public static DocumentItemView create(Context context) {
        InflatedDocumentItemView element =
                new InflatedDocumentItemView(context);
        // The framework calls onFinishInflate only after XML inflation, so a view made with new
        // needs this call or its child fields stay null.
        element.onFinishInflate();
        return element;
    }

    private void injectViews() {
        // The value that c_2.c returns is handed back to c_2.c after c_2.b(this), so the earlier
        // value is restored.
        c_2 previousInjector = c_2.c(injector);
        c_2.b(this);
        c_2.c(previousInjector);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.details_documents_item, this);
            injector.a(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void x1(a_2 viewFinder) {
        typeIcon = viewFinder.d0(R.id.details_document_type_image);
        nameText = viewFinder.d0(R.id.details_document_name);
        downloadButton = viewFinder.d0(R.id.details_document_download);
        progressBar = viewFinder.d0(R.id.details_document_progress);
        cancelButton = viewFinder.d0(R.id.details_document_cancel);
        row = viewFinder.d0(R.id.details_document_row);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T d0(int resourceId) {
        // findViewById returns null for an id that is absent. The cast is unchecked, so a wrong
        // view type fails only where the result is assigned.
        return (T) findViewById(resourceId);
    }
}
