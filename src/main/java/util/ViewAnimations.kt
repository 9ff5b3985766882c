@file:JvmName("ViewAnimations")

package util

import android.view.View

/**
 * Fades the view out, then hides it.
 */
fun fadeOut(view: View) {
    view.animate()
        .alpha(0f)
        .withEndAction { view.visibility = View.GONE }
        .start()
}
