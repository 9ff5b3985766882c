package scroll;

import android.widget.TextView;

/**
 * Gives access to the TextView that a list row or its holder shows.
 */
public interface TextViewProvider {

    TextView getTextView();
}
