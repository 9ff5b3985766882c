/*
 * Row view holding the child views of one document entry. The fields stay null until a subclass
 * such as InflatedDocumentItemView fills them.
 */
package app.details.documents;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DocumentItemView extends RelativeLayout {

    /**
     * The fields are package-private so DocumentListAdapter can read them directly while binding.
     */
    ImageView typeIcon;

    TextView nameText;

    @SuppressWarnings("squid:S1700")
    ImageView downloadButton;

    ProgressBar progressBar;

    ImageView cancelButton;

    RelativeLayout row;

    public DocumentItemView(Context context) {
        super(context);
    }
}
