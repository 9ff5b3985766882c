package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

/**
 * Invisible constraint helper that configures a barrier widget: its type, resolved
 * against the layout direction, and whether gone widgets are taken into account.
 *
 * @see l.b_2
 */
public class Barrier extends androidx.constraintlayout.widget.a_2 {

    private int type;
    private int resolvedType;

    private l.b_2 helper;

    public Barrier(Context context) {
        super(context);
        // Created gone, so the barrier itself is never shown.
        super.setVisibility(GONE);
    }

    public Barrier(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created gone, so the barrier itself is never shown.
        super.setVisibility(GONE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void b(AttributeSet attrs) {
        super.b(attrs);
        // helper is created only here. setType and setAllowsGoneWidget use it, so they must not
        // run before b.
        helper = new l.b_2();
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, app.widget.ConstraintAttrs.ATTRS_CONSTRAINT);
            // Counts only attributes actually present, so an absent type attribute means setType
            // is never called from here.
            final int N = a.getIndexCount();
            for (int i = 0; i < N; i++) {
                int attr = a.getIndex(i);
                if (attr == app.widget.ConstraintAttrs.CONSTRAINT_TYPE) {
                    setType(a.getInt(attr, 0));
                } else if (attr == app.widget.ConstraintAttrs.CONSTRAINT_ALLOWS_GONE_WIDGET) {
                    helper.K0(a.getBoolean(attr, true));
                }
            }
        }
        j = helper;
        f();
    }

    /**
     * Sets the barrier type. Types 5 and 6 are relative and are resolved
     * to 0 or 1 according to the layout direction.
     *
     * @param type the direction type of the barrier
     */
    public void setType(int type) {
        // type keeps the raw value for getType, and resolvedType is what the helper receives.
        this.type = type;
        this.resolvedType = type;

        // Direction is read once, at this call. A later direction change takes effect only when
        // setType runs again.
        boolean isRtl = View.LAYOUT_DIRECTION_RTL
                == getResources().getConfiguration().getLayoutDirection();

        // RTL mirrors the mapping, so 5 becomes 1 and 6 becomes 0. Any other type passes through
        // unchanged.
        if (isRtl) {
            if (this.type == 5) {
                this.resolvedType = 1;
            } else if (this.type == 6) {
                this.resolvedType = 0;
            }
        } else {
            if (this.type == 5) {
                this.resolvedType = 0;
            } else if (this.type == 6) {
                this.resolvedType = 1;
            }
        }
        // Only the resolved value reaches the helper, so 5 and 6 never do.
        helper.L0(this.resolvedType);
    }

    /**
     * Returns the barrier type as set, before resolving: @see #setType(int).
     *
     * @return the barrier direction
     */
    public int getType() {
        return type;
    }

    /**
     * Sets whether this barrier manages gone widgets, via
     * {@link l.b_2#K0(boolean)}
     *
     * @param allowsGoneWidget indicate if gone widgets are managed
     */
    public void setAllowsGoneWidget(boolean allowsGoneWidget) {
        helper.K0(allowsGoneWidget);
    }

}
