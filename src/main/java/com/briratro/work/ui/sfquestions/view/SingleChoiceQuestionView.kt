/*
 * Renders a single-answer question as a radio group for up to five options, or otherwise as a
 * spinner with a leading hint entry. `bindQuestion` picks the mode, shows only that widget and
 * rebuilds its options, with dispatch turned off so restoring state sends no answers. Both widgets
 * feed `onOptionSelected` with an option index, or -1 for none; this updates the clear button and,
 * when dispatch is on, reports the answer. A real selection also fires the next-button listener.
 * The clear button unchecks the radio group and resets the spinner to the hint.
 */
package com.briratro.work.ui.sfquestions.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import com.briratro.mobile.work.R
import app.questions.MultiChoiceQuestion
import app.questions.OptionViewModel

internal class SingleChoiceQuestionView(context: Context) : AbstractQuestionView<MultiChoiceQuestion>(context) {

    private var selectionMode: Int = 0
    private lateinit var radioGroup: RadioGroup
    private lateinit var spinner: Spinner
    private lateinit var clearButton: Button
    /**
     * Used for both the top and the bottom spacing between options.
     */
    private var topMargin: Int
    private var leftMargin: Int
    private var rightMargin: Int = 0
    /**
     * Subtracted from the inherited bottom padding in `getBottomPadding`.
     */
    private val actionButtonDistance: Float

    // answers are only dispatched for user changes, not while binding
    private var dispatchEnabled: Boolean = false

    /**
     * Dimensions are resolved at construction, so they are ready before any option view is
     * created.
     */
    init {
        this.topMargin = context.resources.getDimension(R.dimen.sf_questions_selectable_item_top_bottom_padding).toInt()
        this.leftMargin = context.resources.getDimension(R.dimen.sf_questions_selectable_item_left_margin).toInt()
        this.actionButtonDistance = context.resources.getDimension(R.dimen.action_button_distance_to_question)
    }

    override fun initListeners() {
        radioGroup = findViewById(R.id.question_radio_group)
        spinner = findViewById(R.id.question_spinner)
        clearButton = findViewById(R.id.action_clear_button)
        clearButton.setOnClickListener {
            radioGroup.clearCheck()
            spinner.setSelection(0)
        }
    }

    override fun bindQuestion(question: MultiChoiceQuestion) {
        dispatchEnabled = false
        updateSelectionMode(question)
        updateVisibility()
        renderOptions(question.options)
        dispatchEnabled = true
    }

    private fun updateSelectionMode(question: MultiChoiceQuestion) {
        // The bound is inclusive: five options render as radio buttons, six as a spinner.
        selectionMode = if (question.options.size <= NUMBER_OF_OPTIONS_TO_BE_RENDERED_AS_RADIO) SELECT_MODE_RADIO else SELECT_MODE_SPINNER
    }

    private fun updateVisibility() {
        radioGroup.visibility = if (selectionMode == SELECT_MODE_RADIO) View.VISIBLE else View.GONE
        spinner.visibility = if (selectionMode == SELECT_MODE_SPINNER) View.VISIBLE else View.GONE

        // An unbound view model counts as not required here.
        if (viewModel?.isRequired ?: false) {
            clearButton.visibility = View.INVISIBLE
        }
    }

    private fun renderOptions(options: List<OptionViewModel>) {
        if (selectionMode == SELECT_MODE_RADIO) {
            renderRadioOptions(options)
        } else {
            renderSpinnerOptions(options)
        }

        // Only a preselected option updates the clear button during binding.
        val selectedPosition = options.indexOfFirst { it.isSelected }
        if (selectedPosition >= 0) {
            updateClearButton(selectedPosition)
        }
    }

    private fun renderRadioOptions(options: List<OptionViewModel>) {
        radioGroup.removeAllViews()

        // The listener is detached while buttons are added, so adding a pre-checked button does
        // not reach `onOptionSelected`. It is reattached afterwards.
        radioGroup.setOnCheckedChangeListener(null)
        options.forEachIndexed { index, option -> radioGroup.addView(createRadioButton(index, option, options.size)) }
        // Each button's id is its option index, so the checked id is passed straight through.
        // `clearCheck` reports -1.
        radioGroup.setOnCheckedChangeListener { _, i -> onOptionSelected(i) }
    }

    private fun renderSpinnerOptions(options: List<OptionViewModel>) {
        val spinnerEntries = ArrayList<String>()
        spinnerEntries.add(context.getString(R.string.choose_answer))
        spinnerEntries.addAll(options.map { it.text })

        val arrayAdapter = DropdownQuestionAdapter(context, spinnerEntries)
        // The listener is removed before the adapter and the initial selection are set, and is
        // restored afterwards.
        spinner.onItemSelectedListener = null
        spinner.adapter = arrayAdapter

        // spinner positions are shifted by one because of the hint entry
        val selectedPosition = options.indexOfFirst { it.isSelected }
        if (selectedPosition >= 0) {
            spinner.setSelection(selectedPosition + 1, false)
        } else {
            spinner.setSelection(0, false)
        }

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 (the hint) becomes -1 and is treated as a cleared answer; position 3
                // maps to option 2.
                onOptionSelected(position - 1)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun createRadioButton(index: Int, option: OptionViewModel, optionsSize: Int): RadioButton {
        val inflater = LayoutInflater.from(context)
        val radioButton = inflater.inflate(R.layout.sf_questions_radio_option, this, false) as RadioButton

        radioButton.id = index
        radioButton.text = option.text
        radioButton.isChecked = option.isSelected

        val layoutParams = radioButton.layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(leftMargin, topMarginFor(index), rightMargin, bottomMarginFor(index, optionsSize))

        return radioButton
    }

    private fun topMarginFor(index: Int): Int {
        return if (index == 0) 0 else topMargin
    }

    private fun bottomMarginFor(index: Int, optionsSize: Int): Int {
        return if (index == optionsSize - 1) 0 else topMargin
    }

    private fun dispatchAnswer(index: Int) {
        // -1 comes from a cleared radio group or the spinner hint.
        if (index == -1) {
            actionListener?.onAnswerCleared(questionId)
        } else {
            val options = viewModel!!.options
            val selected = arrayOf(options[index].optionId)
            actionListener?.onMultiSelected(questionId, selected)
            // Choosing an answer advances immediately through the next-button listener.
            nextButtonClickListener()
        }
    }

    private fun onOptionSelected(position: Int) {
        updateClearButton(position)

        if (dispatchEnabled) {
            dispatchAnswer(position)
        }
    }

    private fun updateClearButton(position: Int) {
        // Without a bound view model, the button is left unchanged.
        val viewModel = this.viewModel ?: return
        val required = viewModel.isRequired
        // A required question always hides the button. For an optional one, index 2 shows it and
        // -1 hides it.
        clearButton.visibility = if (required || position == -1) View.INVISIBLE else View.VISIBLE
    }

    override fun getBottomPadding(): Int {
        // The float subtraction is truncated toward zero when converted back to `Int`.
        return (super.getBottomPadding() - actionButtonDistance).toInt()
    }

    override val contentView: Int get() {
        return R.layout.sf_questions_item_view_dropdown
    }

    companion object {

        private const val NUMBER_OF_OPTIONS_TO_BE_RENDERED_AS_RADIO = 5

        private const val SELECT_MODE_RADIO = 0
        private const val SELECT_MODE_SPINNER = 1
    }
}
