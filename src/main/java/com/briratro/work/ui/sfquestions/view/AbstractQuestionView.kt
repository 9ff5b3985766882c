package com.briratro.work.ui.sfquestions.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.briratro.mobile.work.R
import ids.ViewIds
import app.questions.Question

/**
 * Base class for Views based on [Question]
 * Provides most of base behaviour, which includes binding question data to UI
 *
 * Extending to this class, requires to provide custom View bining implementation
 */
abstract class AbstractQuestionView<T : Question>(val currentContext: Context)
    : FrameLayout(currentContext) {

    lateinit var nextButtonClickListener: () -> Unit

    var actionListener: QuestionActionListener? = null

    /**
     * Short-cut to question id
     */
    var questionId: Long = 0

    /**
     * The base layout goes first, because the content is inflated into a holder inside it.
     */
    init {

        val inflater = LayoutInflater.from(currentContext)
        inflateBase(inflater)

        val contentView = findViewById<FrameLayout>(ViewIds.questionContentHolder)

        // contentView is read in the base constructor, so an override must be a getter. A stored
        // subclass field would still be 0 here.
        inflateContent(inflater, contentView)

        isAnswered()

        // This runs before subclass property initializers, so initListeners may wire views but
        // must not rely on subclass state.
        initListeners()
    }

    /**
     * Resource ID to be inflated as content view
     */
    internal abstract val contentView: Int

    /**
     * This method will be called when [viewModel] will be set
     * Child classes should overrid this method to provide custom data bining
     * @param viewModel view model
     */
    abstract fun bindQuestion(viewModel: T)

    /**
     * Called from constructor to init listeners
     */
    abstract fun initListeners()

    /**
     * Null keeps the old UI bound. questionId is set before bindQuestion so that callbacks fired
     * while binding carry the new id.
     */
    var viewModel :T? = null
        set(value) {
            field = value

            if (value != null) {
                bindHeader(value)
                this.questionId = value.id
                bindQuestion(value)
            }
        }

    private fun bindHeader(viewModel: T) {

        val text = viewModel.title

        findViewById<TextView>(ViewIds.answeredLabel).visibility =

                if (viewModel.isAnswered)
                    View.VISIBLE
                else
                    View.GONE

        findViewById<TextView>(ViewIds.questionTitle).text = text

        // Question Number
        findViewById<TextView>(ViewIds.questionNumber).text = context.getString(R.string.question_number, viewModel.number)
        // INVISIBLE keeps the number's space, so the title does not shift.
        findViewById<TextView>(ViewIds.questionNumber).visibility = if (viewModel.isSelected) INVISIBLE else VISIBLE

        // Required question txt
        findViewById<TextView>(ViewIds.requiredLabel).visibility = if (viewModel.isRequired) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Adjust padding depending on question type
        findViewById<RelativeLayout>(ViewIds.questionContainer).setPadding(findViewById<RelativeLayout>(ViewIds.questionContainer).paddingLeft, getPaddingFor(viewModel.isSelected), findViewById<RelativeLayout>(ViewIds.questionContainer).paddingRight, getBottomPadding())

        // Set background
        setBackgroundColor(ContextCompat.getColor(context, viewModel.backgroundColor))

    }

    private fun isAnswered() {
        initListeners()
    }

    /**
     * Selected questions get the sub-question top inset.
     */
    private fun getPaddingFor(isSubQuestion: Boolean): Int {

        return if (isSubQuestion) {
            subquestionTopPadding
        } else {
            topPadding
        }

    }

    protected open fun getBottomPadding(): Int {
        return bottomPadding
    }

    private fun inflateContent(inflater: LayoutInflater, group: ViewGroup) {
        inflater.inflate(contentView, group, true)
    }

    private fun inflateBase(inflater: LayoutInflater) {
        inflater.inflate(R.layout.sf_questions_item_view, this)
    }

    /**
     * getDimension returns float pixels and toInt truncates them. These initialize after init, so
     * they are valid only once construction ends.
     */
    private val topPadding = context.resources.getDimension(R.dimen.sf_questions_item_top_padding).toInt()
    private val subquestionTopPadding = context.resources.getDimension(R.dimen.sf_questions_item_subquestion_top_padding).toInt()
    private val bottomPadding = context.resources.getDimension(R.dimen.sf_questions_item_bottom_padding).toInt()
}
