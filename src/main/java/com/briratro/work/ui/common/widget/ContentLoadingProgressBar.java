/*
 * Shows a progress bar only after a show request has waited 500 ms, and once it is shown keeps it
 * up for at least 500 ms, so quick loads do not flicker. show() and hide() set showRequested and
 * post or cancel the two runnables. startTime records when showRunnable made the bar visible, and
 * -1 means it was not shown that way. Attaching to a window posts a pending show, and detaching
 * cancels both runnables.
 */
package com.briratro.work.ui.common.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

public class ContentLoadingProgressBar extends ProgressBar {

    private static final int MIN_SHOW_TIME = 500; // ms
    private static final int MIN_DELAY = 500; // ms

    long startTime = -1;
    private boolean attached;
    private boolean showRequested;

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            ContentLoadingProgressBar.this.setVisibility(GONE);
            startTime = -1;
        }
    };

    private final Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            startTime = SystemClock.uptimeMillis();
            ContentLoadingProgressBar.this.setVisibility(VISIBLE);
        }
    };

    public ContentLoadingProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentLoadingProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        attached = false;
        // A bar declared visible counts as already requested, so attaching posts no delayed show
        // and a later hide() takes effect at once.
        showRequested = getVisibility() == View.VISIBLE;
    }

    public void hide() {
        if (showRequested) {
            showRequested = false;
            if (attached) {
                removeCallbacks(showRunnable);
            }
            long systemClock = SystemClock.uptimeMillis();
            long diff = systemClock - startTime;
            // Example: shown at 1000 ms and hidden at 1200 ms gives diff 200, so hideRunnable is
            // posted for the remaining 300 ms.
            if (startTime == -1 || diff >= MIN_SHOW_TIME) {
                setVisibility(View.GONE);
                startTime = -1;
            } else {
                postDelayed(hideRunnable, MIN_SHOW_TIME - diff);
            }
        }
    }

    public void show() {
        if (!showRequested) {
            showRequested = true;
            if (attached) {
                removeCallbacks(hideRunnable);

                // A bar still up from an earlier show, whose hide was just cancelled, has
                // startTime set and simply stays visible.
                if (startTime == -1) {
                    postDelayed(showRunnable, MIN_DELAY);
                }
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        if (showRequested && getVisibility() != View.VISIBLE) {
            postDelayed(showRunnable, MIN_DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        removeCallbacks(hideRunnable);
        removeCallbacks(showRunnable);
        // A hide that is still waiting out its minimum time is completed at once, because its
        // runnable was just removed.
        if (!showRequested && startTime != -1) {
            setVisibility(GONE);
        }
        startTime = -1;
    }
}
