/*
 * Base tab listener whose reselect and unselect callbacks are final no-ops. Subclasses only have
 * to handle tab selection.
 */
package dashboard;

import com.google.android.material.tabs.TabLayout;

public abstract class TabListenerAdapter implements TabLayout.OnTabSelectedListener {

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        // no-op
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        // no-op
    }
}
