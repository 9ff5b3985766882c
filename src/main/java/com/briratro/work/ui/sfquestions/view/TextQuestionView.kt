/*
 * Free-text question view whose content layout holds an answer input and a next button.
 * bindQuestion loads the saved answer while a flag makes the watcher skip that programmatic
 * change. Later edits enable or disable the next button and report either the new text or the
 * clearing of the answer to actionListener.
 */
package com.briratro.work.ui.sfquestions.view

import android.content.Context
import android.text.Editable
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.briratro.mobile.work.R
import ids.ViewIds
import app.questions.TextQuestion
import app.util2.SimpleTextWatcher

class TextQuestionView(context: Context) : AbstractQuestionView<TextQuestion>(context), NextButtonVisibility {
    /**
     * Starts true. Property initializers run after the base constructor has registered the
     * watcher, so the flag is set before any text change can arrive.
     */
    private var suppressTextChange = true

    override val contentView: Int
        get() = R.layout.sf_questions_item_view_text

    override fun initListeners() {
        findViewById<Button>(ViewIds.nextButton).setOnClickListener {

            // Clicks are ignored until a question is bound. Focus is cleared before the listener
            // runs, and nextButtonClickListener must already be set or the click throws.
            if (viewModel != null) {
                (findViewById<EditText>(ViewIds.answerInput)).clearFocus()
                nextButtonClickListener()
            }
        }
        findViewById<EditText>(ViewIds.answerInput)
            .addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(text: Editable) {
                    if (suppressTextChange) {
                        // skip the change caused by setText in bindQuestion
                        suppressTextChange = false
                        return
                    }
                    if (text.isEmpty()) {
                        findViewById<Button>(ViewIds.nextButton).isEnabled = false
                        actionListener?.onAnswerCleared(questionId)
                    } else {
                        findViewById<Button>(ViewIds.nextButton).isEnabled = true
                        actionListener?.onTextChanged(questionId, text.toString())
                    }
                }
            })
    }

    /**
     * Example: an empty saved answer leaves the next button disabled, which matches the watcher's
     * rule for empty text.
     */
    override fun bindQuestion(viewModel: TextQuestion) {
        suppressTextChange = true
        // Reload response
        val inputtedText = viewModel.inputtedText
        findViewById<EditText>(ViewIds.answerInput).setText(inputtedText)
        // Enable next button
        val hasText = !inputtedText.isEmpty()
        findViewById<Button>(ViewIds.nextButton).isEnabled = hasText
    }

    override fun show() {
        findViewById<Button>(ViewIds.nextButton).visibility = View.VISIBLE
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden button takes no layout space.
     */
    override fun hide() {
        findViewById<Button>(ViewIds.nextButton).visibility = View.GONE
    }

}
