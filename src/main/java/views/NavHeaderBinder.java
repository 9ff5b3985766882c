/*
 * Inflates the drawer header layout with no parent and casts its root to NavHeaderView, so that
 * layout's root must be that class.
 */
package views;

import android.content.Context;
import android.view.LayoutInflater;

import com.briratro.mobile.work.R;

/**
 * Builds the drawer's header from main_nav_header.
 */
public final class NavHeaderBinder {

    private NavHeaderBinder() {
    }

    public static NavHeaderView build(Context context) {
        return (NavHeaderView) LayoutInflater.from(context).inflate(R.layout.main_nav_header, null, false);
    }
}
