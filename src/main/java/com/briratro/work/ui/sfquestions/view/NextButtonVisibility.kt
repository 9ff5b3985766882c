/*
 * Lets a question view show or hide its next button.
 */
package com.briratro.work.ui.sfquestions.view

interface NextButtonVisibility {
    fun show()

    fun hide()
}
