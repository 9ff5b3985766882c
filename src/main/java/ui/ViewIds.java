/*
 * Re-exports seven view ids from the generated R class as constants of this package, each under
 * its own name.
 */
package ui;

import com.briratro.mobile.work.R;

/**
 * View resource ids, under readable names.
 */
public final class ViewIds {

    public static final int cancelButton = R.id.cancelButton;

    public static final int contactName = R.id.contactName;

    public static final int notesRow = R.id.notesRow;

    public static final int notesText = R.id.notesText;

    public static final int phoneRow = R.id.phoneRow;

    public static final int phoneText = R.id.phoneText;

    public static final int wishPrompt = R.id.wishPrompt;

    /**
     * Holds constants only; the private constructor stops any instance.
     */
    private ViewIds() {
    }
}
