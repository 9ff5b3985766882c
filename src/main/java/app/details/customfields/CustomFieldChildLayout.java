/*
 * Base frame view for a child text line; childText stays null until a subclass assigns it.
 */
package app.details.customfields;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CustomFieldChildLayout extends FrameLayout {
    TextView childText;

    public CustomFieldChildLayout(Context context) {
        super(context);
    }
}
