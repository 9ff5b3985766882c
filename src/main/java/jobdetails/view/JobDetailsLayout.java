package jobdetails.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Custom relative layout used by the job details screen.
 *
 */
public class JobDetailsLayout extends RelativeLayout {

    /**
     * Ctor.
     * @param context the context
     * @param attrs the attributes
     */
    public JobDetailsLayout(final Context context, final AttributeSet attrs) {
        // This two-argument constructor is the one Android uses when the layout is inflated from
        // XML.
        super(context, attrs);

    }

}
