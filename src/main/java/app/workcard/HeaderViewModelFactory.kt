package app.workcard

import android.view.View

class HeaderViewModelFactory {
    /**
     * groupIndex is zero-based. Any nonzero index, even a negative one, keeps the default divider.
     */
    fun create(text: String, groupIndex: Int): HeaderViewModel {
        // The first group's header hides its divider
        return if (groupIndex == 0)
            HeaderViewModel(text, View.GONE)
        else
            HeaderViewModel(text)
    }
}
