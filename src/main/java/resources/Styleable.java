package resources;

import com.briratro.mobile.work.R;

/**
 * Styleable attribute arrays, under readable names.
 */
public final class Styleable {

    public static final int[] EmptyListMessageView = R.styleable.EmptyListMessageView;

    private Styleable() {
    }
}
