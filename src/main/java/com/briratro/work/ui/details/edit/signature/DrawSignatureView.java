/*
 * Captures a finger-drawn signature into an offscreen ARGB_8888 bitmap that the first
 * onSizeChanged creates, fills white and marks with a centred hint. The first touch wipes the
 * hint. Each stroke is built as a Path smoothed with quadratic curves and drawn onto the bitmap's
 * canvas as it grows, while onDraw paints the bitmap and then the live path on top. Finishing a
 * stroke sets the flag that hasSignature reports, every move notifies the listener, and
 * setAllowDraw(false) makes touches do nothing while still consuming them.
 */
package com.briratro.work.ui.details.edit.signature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.briratro.mobile.work.R;

import app.platform.UiUtils;
import androidx.core.content.ContextCompat;

/**
 * Low-level view that draws a signature through the Canvas API.
 */
public class DrawSignatureView extends View {

    /**
     * signatureBitmap and canvas stay null until the first onSizeChanged; onDraw, touch handling
     * and setBackgroundColor all assume they exist.
     */
    private Bitmap signatureBitmap;
    private Canvas canvas;
    private Path path;
    private Paint bitmapPaint;
    private Paint strokePaint;
    private Paint hintPaint;
    private float hintWidth;
    private String hintText;

    /**
     * The last point accepted into the path; it only moves once a move event passes
     * TOUCH_TOLERANCE.
     */
    private float lastX;
    private float lastY;
    /**
     * Stays true until the first ACTION_DOWN, which uses it to erase the hint exactly once.
     */
    private boolean firstDraw = true;
    private boolean hasSigned = false;
    private boolean allowDraw = true;
    private Context context;
    private SignatureListener listener;

    public DrawSignatureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawSignatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaints();
    }

    private void initPaints() {
        path = new Path();
        bitmapPaint = new Paint(Paint.DITHER_FLAG);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        // getDimension returns pixels, so the stroke width follows the density-specific dimension
        // resource.
        strokePaint.setStrokeWidth(context.getResources().getDimension(R.dimen.edit_signature_stroke_width));

        hintText = getResources().getText(R.string.details_edit_signature_draw_hint_message).toString();
        Rect hintBounds = new Rect();
        hintPaint = new Paint();
        hintPaint.setColor(ContextCompat.getColor(getContext(), R.color.nobel_variant));
        hintPaint.setTextSize(UiUtils.spToPx(getContext(), 14.0f));
        // The hint is measured once here, and its width is later used to centre it horizontally.
        hintPaint.getTextBounds(hintText, 0, hintText.length(), hintBounds);
        hintWidth = hintBounds.width();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bitmap holds every finished stroke, and the path holds the stroke still being drawn,
        // painted over it.
        canvas.drawBitmap(signatureBitmap, 0, 0, bitmapPaint);
        canvas.drawPath(path, strokePaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first size creates the bitmap; later size changes keep the original bitmap and
        // its dimensions, so any drawing beyond them is clipped.
        if (signatureBitmap == null || canvas == null) {
            signatureBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(signatureBitmap);
            canvas.drawColor(Color.WHITE);
            // Example: a 1000 px wide bitmap and a 300 px hint give x = 500 − 150 = 350; half the
            // height is the text baseline, so the hint sits just above the vertical middle.
            canvas.drawText(hintText, canvas.getWidth() / 2 - (hintWidth / 2), canvas.getHeight() / 2, hintPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (allowDraw) {
            float eventX = event.getX();
            float eventY = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startStroke(eventX, eventY);
                    invalidate();
                    break;
                case MotionEvent.ACTION_MOVE:
                    continueStroke(eventX, eventY);
                    break;
                case MotionEvent.ACTION_UP:
                    finishStroke();
                    invalidate();
                    break;
            }
        }
        // Returns true even when drawing is blocked, so the view keeps receiving the rest of the
        // gesture after ACTION_DOWN; other actions, such as cancel, pass through the switch
        // untouched.
        return true;
    }

    private void startStroke(float eventX, float eventY) {
        // The first touch repaints the bitmap white, removing the hint before any stroke lands on
        // it.
        if (firstDraw) {
            firstDraw = false;
            canvas.drawColor(Color.WHITE);
        }
        path.reset();
        path.moveTo(eventX, eventY);
        lastX = eventX;
        lastY = eventY;
        canvas.drawPath(path, strokePaint);
    }

    private void finishStroke() {
        hasSigned = true;
        // Joins the path to the last accepted point and bakes it into the bitmap before resetting
        // it; a tap with no movement still sets hasSigned.
        path.lineTo(lastX, lastY);
        canvas.drawPath(path, strokePaint);
        path.reset();
    }

    /**
     * Measured in view pixels along each axis separately.
     */
    private static final float TOUCH_TOLERANCE = 4;

    private void continueStroke(float eventX, float eventY) {
        extendPath(eventX, eventY);
        canvas.drawPath(path, strokePaint);
        // The listener fires on every move event, including moves too small to extend the path.
        if (listener != null) {
            listener.onSignatureChanged();
        }
        invalidate();
    }

    private void extendPath(float x, float y) {
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);
        // Example: last (10,10) and event (20,14) give dx 10 ≥ 4, so a curve with control point
        // (10,10) ends at the midpoint (15,12) and last becomes (20,14); an event at (12,11)
        // changes nothing, so small moves add up until one passes the tolerance.
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            lastX = x;
            lastY = y;
        }
        canvas.drawPath(path, strokePaint);
    }

    /**
     * Returns true once a stroke has been finished on this view.
     */
    public boolean hasSignature() {
        return hasSigned;
    }

    public Bitmap getSignatureBitmap() {
        // Returns the live bitmap field itself, so later strokes keep changing the returned image.
        return signatureBitmap;
    }

    @Override
    public void setBackgroundColor(int color) {
        // Fills the whole bitmap, erasing strokes and hint alike, and requires the canvas from
        // onSizeChanged.
        canvas.drawColor(color);
        super.setBackgroundColor(color);
    }

    public void setAllowDraw(boolean allowDraw) {
        this.allowDraw = allowDraw;
    }

    public interface SignatureListener {
        /**
         * Called as soon as signature is changed.
         */
        void onSignatureChanged();
    }

    public void setDrawSignatureListener(SignatureListener listener) {
        this.listener = listener;
    }

}
