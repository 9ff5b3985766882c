// Stand-in: alias of androidx.constraintlayout.widget.ConstraintHelper (ConstraintLayout 1.1.3).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.solver.widgets.Helper;

public abstract class a_2 extends ConstraintHelper {

    /** The helper widget; f() hands it to the served class as mHelperWidget. */
    protected Helper j;

    public a_2(Context context) {
        super(context);
    }

    public a_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(AttributeSet attrs) {
        b(attrs);
    }

    protected void b(AttributeSet attrs) {
        super.init(attrs);
    }

    public void f() {
        mHelperWidget = j;
        validateParams();
    }
}
