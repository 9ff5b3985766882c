/*
 * Header row text, with its divider shown unless a visibility is passed.
 */
package app.workcard

import android.view.View

data class HeaderViewModel(
    val text: String,
    val dividerVisibility: Int = View.VISIBLE
) : ListItem
