/*
 * A NumberEditBaseActivity whose only change is returning 4 from inputType().
 */
package app.partedit;

import com.briratro.work.ui.details.edit.parts.NumberEditBaseActivity;

public class DecimalPartEdit extends NumberEditBaseActivity {

    @Override
    protected int inputType() {
        return 4;
    }
}
