/*
 * Status row view that inflates its own layout when built in code. create calls onFinishInflate,
 * which inflates details_status_item into this view only on the first call and passes this view to
 * the helper. x1 looks up the name, time, icon and both connector lines through d0, a wrapper
 * around findViewById, and stores them in the inherited fields that bind reads.
 */
package work.statuslist;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briratro.mobile.work.R;

import yd.a_2;
import yd.b_2;
import yd.c_2;

public final class InflatingStatusItemView extends StatusItemView implements a_2, b_2 {
    /**
     * True if we have already inflated.
     */
    private boolean inflated = false;

    private final c_2 helper = new c_2();

    public InflatingStatusItemView(Context context) {
        super(context);
        setUpBinding();
    }

    public static StatusItemView create(Context context) {
        InflatingStatusItemView view = new InflatingStatusItemView(context);
        // A view constructed in code gets no onFinishInflate call from the framework. Without this
        // explicit call the layout would never be inflated and the fields bind uses would stay
        // null.
        view.onFinishInflate();
        return view;
    }

    private void setUpBinding() {
        c_2 restore = c_2.c(helper);

        c_2.b(this);

        c_2.c(restore);
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps a second call from inflating the layout again, while super is still
        // called on every call.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.details_status_item, this);
            helper.a(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void x1(a_2 finder) {
        this.nameView = (TextView) finder.d0(R.id.details_status_name);
        this.timeView = finder.d0(R.id.details_status_time);
        this.iconButton = finder.d0(R.id.details_status_icon);
        this.upperLine = (View) finder.d0(R.id.details_status_upper_line);
        this.lowerLine = (View) finder.d0(R.id.details_status_lower_line);

    }

    @Override
    public <T extends View> T d0(int id) {
        return (T) findViewById(id);
    }
}
