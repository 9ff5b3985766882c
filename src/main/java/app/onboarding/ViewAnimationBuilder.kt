package app.onboarding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

/**
 * Entrance animation of the get-started screen: the views fade in and slide up one after the
 * other, in the order title, image, main button, learn more.
 */
class ViewAnimationBuilder {

    private var title: TextView? = null
    private var image: ImageView? = null
    private var mainButton: Button? = null
    private var learnMore: Button? = null

    fun title(view: TextView) = apply { title = view }

    fun image(view: ImageView) = apply { image = view }

    fun mainButton(view: Button) = apply { mainButton = view }

    fun learnMore(view: Button) = apply { learnMore = view }

    fun start() {
        listOfNotNull<View>(title, image, mainButton, learnMore).forEachIndexed { index, view ->
            view.alpha = 0f
            view.translationY = SLIDE_DISTANCE
            view.animate()
                .alpha(1f)
                .translationY(0f)
                .setStartDelay(index * STAGGER_MS)
                .setDuration(DURATION_MS)
                .start()
        }
    }

    companion object {
        private const val SLIDE_DISTANCE = 48f
        private const val STAGGER_MS = 120L
        private const val DURATION_MS = 300L
    }
}
