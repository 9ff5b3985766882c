/*
 * Re-exports five view ids from the generated R class as constants of this package, each under its
 * own name.
 */
package res;

import com.briratro.mobile.work.R;

/**
 * View resource ids, under readable names.
 */
public final class ViewIds {

    public static final int emptyText = R.id.emptyText;

    public static final int emptyView = R.id.emptyView;

    public static final int offlineView = R.id.offlineView;

    public static final int swipeRefreshLayout = R.id.swipeRefreshLayout;

    public static final int workList = R.id.workList;

    /**
     * Holds constants only, so it cannot be instantiated.
     */
    private ViewIds() {
    }
}
