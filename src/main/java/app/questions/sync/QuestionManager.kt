/*
 * Entry point for a work item's start and finish question flows: loading questions, submitting
 * answers, refreshing question data, recording cancels, and storing whether onboarding is done.
 */
package app.questions.sync

import com.briratro.work.data.record.sfquestion.question.QuestionGroup
import com.briratro.work.data.record.sfquestion.question.QuestionRecord

interface QuestionManager {

    fun submitQuestions(workPk: String, questionGroup: QuestionGroup, questions: List<QuestionRecord>)

    fun setOnboardingDone(done: Boolean)

    fun loadQuestions(workPk: String, questionGroup: QuestionGroup, callback: (List<QuestionRecord>) -> Unit)

    fun trackCancel(questionGroup: QuestionGroup)

    fun refreshQuestions(workPk: String)

    fun isOnboardingDone(): Boolean
}
