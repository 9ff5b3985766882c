/*
 * Declares what a start or finish questionnaire screen needs from its presenter. This covers
 * binding to a view and WorkInfo, loading questions, answer callbacks inherited from
 * QuestionActionListener, list adapter queries, and submit, skip or exit actions.
 */
package app.work.questions

import app.questions.Question
import questions.SFQuestionsView
import com.briratro.work.data.model.WorkInfo
import com.briratro.work.ui.sfquestions.view.QuestionActionListener

interface SfQuestionsContract : QuestionActionListener {

    fun onContinue()
    fun onSkip()
    fun getItemViewType(position: Int): Int
    fun getQuestionViewModel(position: Int): Question
    fun saveAnswers()
    fun loadQuestions(fromStart: Boolean)
    fun scrollToQuestion(position: Int)
    fun hideLoading()
    fun onExit()
    fun getItemCount(): Int
    fun resetAnswers()
    fun onSubmit()
    fun bind(view: SFQuestionsView, workInfo: WorkInfo, isStart: Boolean)
}
