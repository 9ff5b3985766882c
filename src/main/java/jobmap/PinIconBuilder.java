/*
 * Builds a pin bitmap sized in density-independent units. The number is set through setNumber,
 * then build draws a circle in the primary colour and, for a positive number, centres it in white.
 */
package jobmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.briratro.mobile.work.R;

/**
 * Draws a job's map pin: a filled circle carrying the job's number in the list (no number for 0).
 */
public class PinIconBuilder {

    private static final float SIZE_DP = 32f;
    private static final float TEXT_DP = 14f;

    private final Context context;
    private int number;

    public PinIconBuilder(Context context) {
        this.context = context;
    }

    public PinIconBuilder setNumber(int number) {
        this.number = number;
        return this;
    }

    public Bitmap build() {
        float density = context.getResources().getDisplayMetrics().density;
        // The pin's side in pixels, scaled by screen density: at density 2.0 it is round(32 × 2.0)
        // = 64, so the circle has radius 32.
        int size = Math.round(SIZE_DP * density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
        circle.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, circle);

        // Zero and negative numbers draw no text, which leaves a plain circle.
        if (number > 0) {
            Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
            text.setColor(ContextCompat.getColor(context, R.color.white));
            text.setTextSize(TEXT_DP * density);
            text.setTextAlign(Paint.Align.CENTER);
            // ascent is negative and descent positive, so subtracting their average from the
            // centre puts the text's visual middle on the circle's centre rather than its
            // baseline.
            float baseline = size / 2f - (text.descent() + text.ascent()) / 2f;
            canvas.drawText(String.valueOf(number), size / 2f, baseline, text);
        }
        return bitmap;
    }
}
