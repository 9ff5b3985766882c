/*
 * Sets the snackbar's root view background and returns it for chaining.
 */
package app.util2

import com.google.android.material.snackbar.Snackbar

fun Snackbar.applyBackgroundColor(color: Int): Snackbar {
    getView().setBackgroundColor(color)
    return this
}
