/*
 * Base row view for a custom field; CustomFieldItemView sets its package-visible container, header
 * and edit icon fields, and CustomFieldAdapter binds them.
 */
package app.details.customfields;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CustomFieldItemLayout extends RelativeLayout{
    LinearLayout itemContainer;
    TextView header;
    ImageView editIcon;

    public CustomFieldItemLayout(Context context) {
        super(context);
    }
}
