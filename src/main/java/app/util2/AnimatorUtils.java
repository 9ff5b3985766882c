/*
 * Fades views in and out by animating View.ALPHA with an ObjectAnimator; both fades build that
 * animator through createAnimator, and createAnimatorSet runs several animators together for one
 * duration.
 */
package app.util2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.List;

/**
 * Alpha animations for showing and hiding views: a fade-in makes the view visible first, a
 * fade-out hides it (GONE) when it ends.
 */
public final class AnimatorUtils {

    private static final long DEFAULT_DURATION = 150L;

    private AnimatorUtils() {
    }

    public static void fadeIn(View view) {
        fadeIn(view, DEFAULT_DURATION, 1f, null);
    }

    public static void fadeIn(View view, long duration, float alpha, Animator.AnimatorListener listener) {
        // A view that is not yet visible starts at alpha 0, so it fades up from transparent
        // instead of jumping to whatever alpha it last had.
        if (view.getVisibility() != View.VISIBLE) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
        }
        // An already visible view animates from its current alpha; for example, a view at 0.5 with
        // target 1 animates from 0.5 to 1 over the given duration.
        Animator animator = createAnimator(view.getAlpha(), alpha, duration, listener, view);
        animator.start();
    }

    public static void fadeOut(View view) {
        // Invisible or GONE views are left as they are: no animation starts and no end listener
        // runs.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        createAnimator(view.getAlpha(), 0f, DEFAULT_DURATION, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view is set to GONE only once alpha reaches 0, so it keeps its layout space
                // until the fade is done.
                view.setVisibility(View.GONE);
            }
        }, view).start();
    }

    public static void show(View view) {
        fadeIn(view);
    }

    public static void hide(View view) {
        fadeOut(view);
    }

    public static Animator createAnimator(float from, float to, long duration,
                                          Animator.AnimatorListener listener, View target) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, View.ALPHA, from, to);
        animator.setDuration(duration);
        if (listener != null) {
            animator.addListener(listener);
        }
        return animator;
    }

    public static AnimatorSet createAnimatorSet(List<Animator> animators, long duration,
                                                Animator.AnimatorListener listener) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        // The set's duration applies to every child animator and overrides the duration each one
        // was built with.
        set.setDuration(duration);
        if (listener != null) {
            set.addListener(listener);
        }
        return set;
    }
}
