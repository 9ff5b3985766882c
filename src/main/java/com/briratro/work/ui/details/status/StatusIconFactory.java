/*
 * Draws round letter icons: a square bitmap sized from IconSize dimension resources, holding the
 * text's first letter centered inside a stroked circle, both in the dashboard icon color. The same
 * color tints drawable resources in getTintedDrawable. shouldShowStatus decides from a job's
 * status and acceptance whether the in-progress choice is offered. IconSize chooses between small
 * dashboard and normal details dimensions, and createDetailsIcon uses the details size.
 */
package com.briratro.work.ui.details.status;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.briratro.mobile.work.R;

import app.jobstatus.Job;
import app.util2.StringUtils;
import androidx.core.content.ContextCompat;

public class StatusIconFactory {

    /**
     * Each constant holds resource ids, not pixel values; they are resolved through Resources when
     * an icon is drawn.
     */
    public enum IconSize {
        DASHBOARD(
                R.dimen.job_card_status_icon_size_small,
                R.dimen.job_card_custom_status_stroke_small,
                R.dimen.job_card_custom_status_text_size_small,
                R.dimen.job_card_custom_status_circle_radius_small
        ),
        DETAILS(
                R.dimen.job_card_status_icon_size_normal,
                R.dimen.job_card_custom_status_stroke_normal,
                R.dimen.job_card_custom_status_text_size_normal,
                R.dimen.job_card_custom_status_circle_radius_normal
        );

        private int iconSize;
        private int strokeWidth;
        private int textSize;
        /**
         * radius is read as a float fraction through getValue and multiplied by the icon width.
         */
        private int radius;

        IconSize(int iconSize, int strokeWidth, int textSize, int radius) {
            this.iconSize = iconSize;
            this.strokeWidth = strokeWidth;
            this.textSize = textSize;
            this.radius = radius;
        }

        static int getRadius(IconSize size) {
            return size.radius;
        }

        static int getIconSize(IconSize size) {
            return size.iconSize;
        }

        static int getStrokeWidth(IconSize size) {
            return size.strokeWidth;
        }

        static int getTextSize(IconSize size) {
            return size.textSize;
        }
    }

    private Context context;

    public StatusIconFactory(Context context) {
        this.context = context;
    }

    public Drawable createIcon(String text, IconSize size) {
        Resources resources = context.getResources();
        // Width and height both use the icon size dimension, so the icon is square, and
        // getDimension pixels are truncated to int.
        int width = (int) resources.getDimension(IconSize.getIconSize(size));
        int height = (int) resources.getDimension(IconSize.getIconSize(size));
        Bitmap bitmap = createBitmap(width, height);
        Canvas canvas = new Canvas(bitmap);
        String letter = firstLetter(text);
        int iconColor = ContextCompat.getColor(context, R.color.dashboard_status_icon_color);

        // The circle is stroke only, so drawing it after the letter leaves the letter visible.
        drawLetter(resources, letter, size, iconColor, canvas);
        drawCircleBackground(resources, size, width, iconColor, canvas);

        return new BitmapDrawable(resources, bitmap);
    }

    private Bitmap createBitmap(int width, int height) {
        // Allocates an ARGB_8888 bitmap and draws into a mutable copy of it.
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                .copy(Bitmap.Config.ARGB_8888, true);
    }

    private void drawCircleBackground(Resources resources, IconSize iconSize, int width, int iconColor, Canvas canvas) {
        // Centered on the canvas with radius fraction times width, so a 0.4 fraction on 48 px
        // gives 19.2 px. Half the stroke lies outside that radius.
        canvas.drawCircle(
                canvas.getWidth() / 2, canvas.getHeight() / 2, getCircleRadius(resources, iconSize) * width,
                createStrokePaint(resources, iconSize, iconColor)
        );
    }

    private float getCircleRadius(Resources resources, IconSize iconSize) {
        TypedValue outValue = new TypedValue();
        resources.getValue(IconSize.getRadius(iconSize), outValue, true);
        return outValue.getFloat();
    }

    private Paint createStrokePaint(Resources resources, IconSize size, int iconColor) {
        float circleStrokeWidth =resources.getDimension(IconSize.getStrokeWidth(size));
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(iconColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(circleStrokeWidth);
        return paint;
    }

    private void drawLetter(Resources resources, String letter, IconSize size, int iconColor, Canvas canvas) {
        Paint textPaint = createTextPaint(resources, iconColor, size);
        drawCenteredText(canvas, textPaint, letter);
    }

    private Paint createTextPaint(Resources resources, int iconColor, IconSize iconSize) {
        int customStatusIconTextSize = (int) resources
                .getDimension(IconSize.getTextSize(iconSize));
        Paint textPaint = new Paint();
        textPaint.setColor(iconColor);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(customStatusIconTextSize);
        textPaint.setFakeBoldText(true);
        return textPaint;
    }

    /**
     * Clip bounds give the canvas size first, and then the same Rect is reused for the glyph
     * bounds.
     */
    private void drawCenteredText(Canvas canvas, Paint textPaint, String letter) {
        Rect bounds = new Rect();
        canvas.getClipBounds(bounds);
        int cHeight = bounds.height();
        int cWidth = bounds.width();
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.getTextBounds(letter, 0, letter.length(), bounds);
        // Offsets by the glyph's own bounds so the ink is centered. On a 48 px canvas, a glyph
        // with left 2, width 20, height 24 and bottom 0 gets x = 24 - 10 - 2 = 12 and y = 24 + 12
        // - 0 = 36.
        float x = cWidth / 2f - bounds.width() / 2f - bounds.left;
        float y = cHeight / 2f + bounds.height() / 2f - bounds.bottom;
        canvas.drawText(letter, x, y, textPaint);
    }

    private String firstLetter(String customStatus) {
        String firstLetter = "";
        // Empty text yields an empty letter, so only the circle is drawn.
        if (!StringUtils.isEmpty(customStatus)) {
            // Takes the first UTF-16 char of the text.
            firstLetter = customStatus.substring(0, 1);
        }
        return firstLetter;
    }

    public Drawable getTintedDrawable(int drawableId) {
        Drawable source = ContextCompat.getDrawable(context, drawableId);
        int color = ContextCompat.getColor(context, R.color.dashboard_status_icon_color);
        t.a_2.n(source, color);
        // Returns the same Drawable instance it loaded, not a new one.
        return source;
    }

    boolean shouldShowStatus(Job job) {
        // True when the status is neither InProgress nor Resumed, or when it is Resumed and the
        // work is not accepted. So InProgress is always false, and Resumed with accepted work is
        // false.
        return (isNotInProgress(job) && isNotResumed(job))
                || (isResumed(job) && isNotFlagged(job));
    }

    private boolean isResumed(Job job) {
        return job.status == Job.JobStatus.JobResumed;
    }

    private boolean isNotFlagged(Job job) {
        return !job.workInfo.isAccepted();
    }

    private boolean isNotInProgress(Job job) {
        return job.status != Job.JobStatus.JobInProgress;
    }

    private boolean isNotResumed(Job job) {
        return job.status != Job.JobStatus.JobResumed;
    }

    public Drawable createDetailsIcon(String title) {
        return createIcon(title, IconSize.DETAILS);
    }

}
