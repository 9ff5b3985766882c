/*
 * One row in a vertical status timeline. bind shows the job's name, time and icon, and sets the
 * visibility of the connector lines above and below the row. Subclasses fill in the view fields
 * before bind runs.
 */
package work.statuslist;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.jobstatus.Job;

public class StatusItemView extends RelativeLayout {
    TextView nameView;
    TextView timeView;
    ImageButton iconButton;
    View upperLine;
    View lowerLine;

    private Job status;


    public StatusItemView(Context context) {
        super(context);
    }

    /**
     * The first row hides its upper line and keeps the icon at full size, while later rows shrink
     * it to 0.6. The last row hides its lower line. In a one-item list, that row hides both lines
     * and shows its icon at full size.
     */
    public void bind(Job status, boolean isFirstItem, boolean isLastItem) {
        this.status = status;
        nameView.setText(status.getName());
        timeView.setText(status.time);
        float IMAGE_SCALE = isFirstItem ? 1 : 0.6f;
        upperLine.setVisibility(isFirstItem ? GONE : VISIBLE);
        lowerLine.setVisibility(isLastItem ? GONE : VISIBLE);
        iconButton.setScaleX(IMAGE_SCALE);
        iconButton.setScaleY(IMAGE_SCALE);
        iconButton.setImageDrawable(status.getIcon());

    }
}
