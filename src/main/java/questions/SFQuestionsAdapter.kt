/*
 * Adapter whose count, view types and row models all come from the presenter. Each view type is a
 * QuestionType ordinal, mapped back to the matching question view. Binding wires the presenter as
 * the view's action listener and sets a Next handler that either asks the presenter to scroll to
 * the question or, on the last row, runs the load-more action set by the host.
 */
package questions

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.questions.Question
import app.work.questions.SfQuestionsContract
import com.briratro.work.data.record.sfquestion.question.QuestionType
import com.briratro.work.ui.sfquestions.view.AbstractQuestionView
import com.briratro.work.ui.sfquestions.view.CheckboxQuestionView
import com.briratro.work.ui.sfquestions.view.DateTimeQuestionView
import com.briratro.work.ui.sfquestions.view.SingleChoiceQuestionView
import com.briratro.work.ui.sfquestions.view.TextQuestionView

/**
 * One row per displayed question, as the presenter lists them; the view type is the question
 * type's ordinal. A question's Next button moves to the following question, and on the last one
 * runs the load-more action.
 */
class SFQuestionsAdapter(private val presenter: SfQuestionsContract) :
        RecyclerView.Adapter<SFQuestionsAdapter.QuestionHolder>() {

    /**
     * Defaults to doing nothing, so Next on the last row has no effect until setLoadMoreAction is
     * called.
     */
    private var loadMoreAction: () -> Unit = {}

    fun setLoadMoreAction(action: () -> Unit) {
        loadMoreAction = action
    }

    override fun getItemCount(): Int = presenter.getItemCount()

    override fun getItemViewType(position: Int): Int = presenter.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionHolder {
        val context = parent.context
        // Reverses the ordinal from getItemViewType. The when has no else, so it covers every
        // QuestionType; an ordinal out of range throws.
        val view: AbstractQuestionView<*> = when (QuestionType.values()[viewType]) {
            QuestionType.CHECKBOX -> CheckboxQuestionView(context)
            QuestionType.DATE_TIME -> DateTimeQuestionView(context)
            QuestionType.DROPDOWN -> SingleChoiceQuestionView(context)
            QuestionType.TEXT -> TextQuestionView(context)
        }
        // Views built in code have no layout params, so full width and content height are set
        // here.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        return QuestionHolder(view)
    }

    override fun onBindViewHolder(holder: QuestionHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        val view = holder.itemView as AbstractQuestionView<Question>
        view.actionListener = presenter
        // Reads adapterPosition at click time, so a row that has moved reports its current place;
        // while an update is pending it is NO_POSITION and the click is ignored.
        view.nextButtonClickListener = { onNextClicked(holder.adapterPosition) }
        view.viewModel = presenter.getQuestionViewModel(position)
    }

    private fun onNextClicked(position: Int) {
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        // With 5 items, Next on position 4 runs loadMoreAction, while on position 2 it passes 2 to
        // scrollToQuestion.
        if (position >= itemCount - 1) {
            loadMoreAction()
        } else {
            presenter.scrollToQuestion(position)
        }
    }

    class QuestionHolder(view: AbstractQuestionView<*>) : RecyclerView.ViewHolder(view)
}
