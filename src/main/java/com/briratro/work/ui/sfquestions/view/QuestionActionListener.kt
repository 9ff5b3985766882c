/*
 * Callbacks that a question view uses to report answer changes, each keyed by the question id.
 */
package com.briratro.work.ui.sfquestions.view

import java.util.Date

interface QuestionActionListener {
    fun onAnswerCleared(questionId: Long)
    fun onDateChanged(questionId: Long, date: Date)
    fun onTextChanged(questionId: Long, text: String)
    fun onMultiSelected(questionId: Long, selection: Array<Long>?)
}
