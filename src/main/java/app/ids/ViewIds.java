/*
 * Gathers view ids from the generated R class as public static int constants of one class; each
 * constant holds the same int as the R.id field it copies, so code can refer to the views through
 * this class.
 */
package app.ids;

import com.briratro.mobile.work.R;

/**
 * View resource ids, under readable names.
 */
public final class ViewIds {

    public static final int clockInOutTitle = R.id.clockInOutTitle;

    public static final int clockInOutToolbar = R.id.clockInOutToolbar;

    public static final int closeButton = R.id.closeButton;

    public static final int detailsGroup = R.id.detailsGroup;

    public static final int doubleLineRowText = R.id.doubleLineRowText;

    public static final int doubleLineRowTitle = R.id.doubleLineRowTitle;

    public static final int endDateInput = R.id.endDateInput;

    public static final int endTimeInput = R.id.endTimeInput;

    public static final int helpRowsContainer = R.id.helpRowsContainer;

    public static final int helpToolbar = R.id.helpToolbar;

    public static final int saveButton = R.id.saveButton;

    public static final int singleLineRowText = R.id.singleLineRowText;

    public static final int singleLineRowTitle = R.id.singleLineRowTitle;

    public static final int startDateInput = R.id.startDateInput;

    public static final int startTimeInput = R.id.startTimeInput;

    public static final int titleRowText = R.id.titleRowText;

    /**
     * Private and empty so the class is never instantiated; it exists only to hold these
     * constants.
     */
    private ViewIds() {
    }
}
