/*
 * Gives DocumentListAdapter the Context it inflates item views with, set once during construction
 * through create.
 */
package app.details.documents;

import android.content.Context;

public final class ContextDocumentAdapter extends DocumentListAdapter {

    private Context hostContext;

    private ContextDocumentAdapter(Context context) {
        this.hostContext = context;
        initContext();
    }

    public static ContextDocumentAdapter create(Context context) {
        return new ContextDocumentAdapter(context);
    }

    private void initContext() {
        // Fills the inherited context field that createItemView reads.
        this.context = hostContext;
    }
}
