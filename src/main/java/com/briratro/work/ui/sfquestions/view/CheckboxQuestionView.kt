/*
 * Renders a multi-select choice question as a vertical list of inflated checkboxes and reports the
 * current selection whenever any box toggles. `bindQuestion` rebuilds the boxes from the
 * question's options and enables the next button only if some option is already selected. After
 * that, each toggle reads the checked boxes back, sends either a multi-selection or a cleared
 * answer to the action listener, and updates the next button. `initListeners` has to run before
 * binding, because it resolves the holder view and the margin dimensions that option creation
 * reads.
 */
package com.briratro.work.ui.sfquestions.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import com.briratro.mobile.work.R
import app.questions.ChoiceQuestion
import app.questions.OptionViewModel

internal class CheckboxQuestionView(context: Context) : AbstractQuestionView<ChoiceQuestion>(context), NextButtonVisibility {

    private lateinit var checkboxHolder: ViewGroup
    private var optionPaddingPx: Int = 0
    private var leftMarginPx: Int = 0
    private var rightMarginPx: Int = 0

    // each checkbox id is the index of its option
    private val selectedOptions: Array<Long>
        get() {
            // Walks the holder's children in order, so the ids come back in option order. For
            // example, with boxes 0 and 2 of three checked, it returns `options[0].optionId` and
            // `options[2].optionId`. The cast to `CheckBox` relies on the holder holding only
            // views added by `renderOptions`.
            val length = checkboxHolder.childCount
            val children = (0 until length).map { i -> checkboxHolder.getChildAt(i) }
            val checked = children.map { it as CheckBox }
                    .filter { it.isChecked }

            return checked.mapTo(ArrayList()) {
                viewModel!!.options[it.id].optionId
            }.toTypedArray()
        }

    override fun initListeners() {
        checkboxHolder = findViewById(R.id.checkbox_holder)
        optionPaddingPx = context.resources.getDimension(R.dimen.sf_questions_selectable_item_top_bottom_padding).toInt()
        leftMarginPx = context.resources.getDimension(R.dimen.sf_questions_selectable_item_left_margin).toInt()

        findViewById<View>(R.id.question_next).setOnClickListener { nextButtonClickListener() }
    }

    override fun bindQuestion(question: ChoiceQuestion) {
        renderOptions(question.options)
        setNextEnabled(hasCheckedOption(question))
    }

    private fun renderOptions(optionViewModels: List<OptionViewModel>) {
        // Clearing first keeps a rebind from appending a second copy of the options.
        checkboxHolder.removeAllViews()
        optionViewModels.forEachIndexed { index, optionViewModel ->
            val checkBox = createOptionView(index, optionViewModel, optionViewModels.size)
            checkboxHolder.addView(checkBox)
        }
    }

    private fun setNextEnabled(enabled: Boolean) {
        findViewById<View>(R.id.question_next).isEnabled = enabled
    }

    private fun hasCheckedOption(question: ChoiceQuestion): Boolean {
        return question.options.any { it.isSelected }
    }

    private fun createOptionView(index: Int, option: OptionViewModel, optionsSize: Int): View {
        val inflater = LayoutInflater.from(context)
        // Inflating with `attachToRoot` false still gives the box layout params from this parent.
        // These are cast to `FrameLayout.LayoutParams` below.
        val checkBox = inflater.inflate(R.layout.sf_questions_checkbox_option, this, false) as CheckBox

        checkBox.text = option.text
        checkBox.id = index
        // The checked state is set before the listener is attached, so restoring a saved selection
        // does not call `onSelectionChanged`.
        checkBox.isChecked = option.isSelected
        checkBox.setOnCheckedChangeListener { _, _ -> onSelectionChanged() }

        val layoutParams = checkBox.layoutParams as FrameLayout.LayoutParams
        // The first option gets no top margin and the last no bottom margin. With three options
        // and padding p, the top/bottom pairs are (0, p), (p, p) and (p, 0); a single option gets
        // (0, 0).
        layoutParams.setMargins(leftMarginPx, topMarginFor(index), rightMarginPx, bottomMarginFor(index, optionsSize))

        return checkBox
    }

    private fun topMarginFor(index: Int): Int {
        return if (index == 0) 0 else optionPaddingPx
    }

    private fun bottomMarginFor(index: Int, optionsSize: Int): Int {
        return if (index == optionsSize - 1) 0 else optionPaddingPx
    }

    override val contentView: Int get() {
        return R.layout.sf_questions_item_view_checkbox
    }

    override fun show() {
        findViewById<View>(R.id.question_next).visibility = View.VISIBLE
    }

    override fun hide() {
        findViewById<View>(R.id.question_next).visibility = View.GONE
    }

    private fun onSelectionChanged() {
        // Reading the selection once gives the dispatch and the next-button state the same
        // snapshot.
        val selected = selectedOptions
        dispatchAnswer(selected)
        setNextEnabled(selected.isNotEmpty())
    }

    private fun dispatchAnswer(selected: Array<Long>) {
        // An empty selection is reported as a cleared answer rather than as an empty array.
        if (selected.isNotEmpty()) {
            actionListener?.onMultiSelected(questionId, selected)
        } else {
            actionListener?.onAnswerCleared(questionId)
        }
    }

}
