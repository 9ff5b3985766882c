/*
 * Keeps a view's expanded flag and expanded component id across instance-state saves. After it
 * restores an expanded state, it tells a CoordinatorLayout parent that the view changed.
 */
package app.expandable;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ExpandableViewHelper {

    private final View view;

    private boolean expanded = false;
    private int expandedComponentId = 0;

    public ExpandableViewHelper(ExpandableView expandableView) {
        // Throws ClassCastException unless the ExpandableView given is also an android View.
        this.view = (View) expandableView;
    }

    public void onRestoreInstanceState(Bundle savedState) {
        // These keys must match the ones written in onSaveInstanceState; a missing key gives false
        // or 0.
        expanded = savedState.getBoolean("expanded", false);
        expandedComponentId = savedState.getInt("expandedComponentIdHint", 0);

        // Only an expanded restore notifies the parent, so that views which depend on this one can
        // update their layout.
        if (expanded) {
            notifyParentLayout();
        }
    }

    public Bundle onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putBoolean("expanded", expanded);
        state.putInt("expandedComponentIdHint", expandedComponentId);
        return state;
    }

    private void notifyParentLayout() {
        final ViewParent parent = view.getParent();

        if (parent instanceof CoordinatorLayout) {
            final CoordinatorLayout cl = (CoordinatorLayout) parent;
            cl.dispatchDependentViewsChanged(view);
        }
    }

    public int getExpandedComponentId() {
        return expandedComponentId;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpandedComponentId(int expandedComponentId) {
        this.expandedComponentId = expandedComponentId;
    }


}
