package dashboard;

import com.google.android.material.tabs.TabLayout;

/**
 * These two callbacks are final no-ops, so subclasses cannot override them.
 */
public abstract class TabListenerAdapter implements TabLayout.d_2 {

    @Override
    public final void a(TabLayout.g_2 tab) {
        // no-op
    }

    @Override
    public final void c(TabLayout.g_2 tab) {
        // no-op
    }
}
