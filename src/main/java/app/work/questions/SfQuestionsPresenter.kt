/*
 * Runs a start or finish questionnaire for one job and acts as the data source for its list. bind
 * stores the view and the job, then loads questions for the chosen group through the gateway.
 * Loaded records are sorted, then split into visible top-level questions and a pool of
 * sub-questions. Each answer callback goes through saveAnswer, which stores the answer and has
 * updateChildren insert or remove sub-questions in the visible list. The view then redraws, and
 * the progress count is refreshed. onSubmit either sends the visible questions to the gateway or
 * switches on error display.
 */
package app.work.questions

import app.function.Transform
import app.questions.Question
import app.questions.sync.QuestionManager
import app.viewmodel.Clock3
import questions.SFQuestionsView
import com.briratro.work.data.model.WorkInfo
import com.briratro.work.data.record.sfquestion.answer.AnswerOptionRecord
import com.briratro.work.data.record.sfquestion.answer.AnswerRecord
import com.briratro.work.data.record.sfquestion.question.QuestionGroup
import com.briratro.work.data.record.sfquestion.question.QuestionOptionRecord
import com.briratro.work.data.record.sfquestion.question.QuestionRecord
import java.util.Date
import java.util.LinkedList

class SfQuestionsPresenter(
    private val questionsGateway: QuestionManager,
    private val viewModelFactory: Clock3
) : SfQuestionsContract {
    private var view: SFQuestionsView? = null
    private lateinit var workInfo: WorkInfo
    /**
     * Set only by a failed onSubmit and never reset here. While it is true, createViewModel adds a
     * missing-answer flag to every view model.
     */
    private var showingErrors = false
    /**
     * Picks the START or FINISH group for loading, submitting and trackCancel.
     */
    private var isStart = true

    /**
     * The visible, ordered list that adapter positions index into. It holds top-level questions
     * plus any sub-questions that are currently inserted.
     */
    private val questions: MutableList<QuestionRecord> = ArrayList()
    /**
     * Every sub-question from the load. A sub-question is shown only while a selected option has
     * copied it into questions.
     */
    private val subQuestions: MutableList<QuestionRecord> = ArrayList()

    private fun groupFor(start: Boolean): QuestionGroup =
        if (start) QuestionGroup.START else QuestionGroup.FINISH

    private fun findQuestionByQuestionId(questionId: Long): QuestionRecord? {
        return questions.find { it.questionId == questionId }
    }

    private fun findQuestionById(id: Long): QuestionRecord? {
        return subQuestions.find { it.id == id }
    }

    /**
     * Walks children breadth-first by matching parentId to questionId. It searches only the
     * visible list, so descendants that are not shown are never found. A child reached twice is
     * added to the result only once.
     */
    private fun collectDescendants(
        record: QuestionRecord
    ): List<QuestionRecord> {
        val result = mutableListOf<QuestionRecord>()
        val toProcess = LinkedList<QuestionRecord>().apply { add(record) }

        while (toProcess.isNotEmpty()) {
            val current = toProcess.pop()
            val children = questions.filter { it.parentId == current.questionId }
            for (child in children) {
                if (!result.contains(child)) {
                    result.add(child)
                }
                toProcess.add(child)
            }
        }

        return result
    }

    private fun updateOfflineState() {
        if (questionsGateway.isOnboardingDone()) {
            view?.showOverlay()
        }
    }

    // Inserts the sub-questions of selected options and removes those (with their descendants) of unselected ones
    private fun updateChildren(record: QuestionRecord) {
        val selectedOptions: MutableList<QuestionOptionRecord> = mutableListOf()
        val unselectedOptions: MutableList<QuestionOptionRecord> = mutableListOf()

        // A missing answer counts every option as unselected, so all of this question's
        // sub-questions collapse.
        if (record.answer == null) {
            unselectedOptions.addAll(record.options)
        } else {
            val answerOptionIds = record.answer!!.options.map { it.optionId }
            for (option in record.options) {
                if (answerOptionIds.contains(option.optionId)) {
                    selectedOptions.add(option)
                } else {
                    unselectedOptions.add(option)
                }
            }
        }

        val selectedSubQuestionIds = selectedOptions.flatMap { it.subQuestionIds.toList() }
        // Every sub-question id on an option must exist in subQuestions, or the !! throws
        // NullPointerException.
        val selectedSubQuestions = selectedSubQuestionIds.map { findQuestionById(it)!! }
        // Only sub-questions that are not already visible get inserted, so re-saving the same
        // selection adds nothing.
        val newSubQuestions: List<QuestionRecord> =
            selectedSubQuestions.filter { !questions.contains(it) }

        val unselectedSubQuestionIds = unselectedOptions.flatMap { it.subQuestionIds.toList() }
        val unselectedSubQuestions = unselectedSubQuestionIds.map { findQuestionById(it)!! }

        val toUnselect: List<QuestionRecord> =
            unselectedSubQuestions.flatMap { collectDescendants(it) + it }

        // Only answers marked hasChanged are wiped; answers that came with the load stay on hidden
        // records.
        for (child in toUnselect) {
            if (hasChangedAnswer(child.answer)) {
                child.answer = null
            }
        }

        val shouldNotifyRemoved = toUnselect.isNotEmpty()
        if (shouldNotifyRemoved) {
            questions.removeAll(toUnselect)
        }

        if (newSubQuestions.isNotEmpty()) {
            // New sub-questions are placed right after their parent. For example, a parent at
            // index 3 with two new sub-questions puts them at indexes 4 and 5.
            val index = questions.indexOf(record)
            questions.addAll(index + 1, newSubQuestions)
        }

        if (newSubQuestions.isNotEmpty() || shouldNotifyRemoved) {
            view?.notifyDataChanged()
        }
    }

    private fun setQuestions(list: List<QuestionRecord>) {
        view?.hideLoading()

        // Sorting by displayOrder before the split keeps both lists in display order.
        val sortedQuestions = list.sortedWith(DisplayOrderComparator)
        for (question in sortedQuestions) {
            if (question.isSubQuestion) {
                subQuestions.add(question)
            } else {
                questions.add(question)
            }
        }

        // Replays each loaded answer so the sub-questions under saved selections are visible from
        // the start.
        val answeredQuestions = questions.filter { it.answer != null }
        for (question in answeredQuestions) {
            updateChildren(question)
        }

        // The progress maximum and answered count consider only top-level questions; visible
        // sub-questions are never counted.
        view?.setProgressMax(questions.count { !it.isSubQuestion })
        view?.notifyDataChanged()

        updateAnsweredCount()
    }

    private fun updateAnsweredCount() {
        view?.updateProgress(
            questions.count { !it.isSubQuestion && it.answer != null }
        )
    }

    private val NonSubQuestionFilter = object : Transform<QuestionRecord, Boolean> {
        override fun apply(input: QuestionRecord): Boolean = !input.isSubQuestion
    }

    private val DisplayOrderComparator = object : Comparator<QuestionRecord> {
        override fun compare(o1: QuestionRecord, o2: QuestionRecord): Int =
            compareValues(o1.displayOrder, o2.displayOrder)
    }

    /**
     * Gives the 1-based position among visible top-level questions. For the list [A, sub of A, B],
     * B gets "2", and the sub-question, which is not in the filtered sequence, gets "0".
     */
    private fun formatQuestionNumber(record: QuestionRecord): String {
        val sequence: Sequence<QuestionRecord> =
            questions.asSequence().filter(NonSubQuestionFilter::apply)
        return (sequence.indexOf(record) + 1).toString()
    }

    private fun createViewModel(record: QuestionRecord): Question {
        val question: Question = viewModelFactory.createQuestion(
            formatQuestionNumber(record),
            record
        )
        // The flag is true only for a mandatory question with no answer.
        if (showingErrors) {
            question.isAnswered = isMissingAnswer(record)
        }
        return question
    }

    private fun indexOfFirstError(list: List<QuestionRecord>): Int {
        for ((index, question) in list.withIndex()) {
            if (isMissingAnswer(question)) {
                return index
            }
        }
        return -1
    }

    private fun toAnswerOptions(ids: Array<Long>): List<AnswerOptionRecord> {
        val result: MutableList<AnswerOptionRecord> = ArrayList(ids.size)
        for (id in ids) {
            val option = AnswerOptionRecord()
            option.optionId = id
            result.add(option)
        }
        return result
    }

    /**
     * The answer is marked hasChanged so a later collapse by updateChildren may clear it. A null
     * answer clears the question and collapses its sub-questions. An unknown questionId changes
     * nothing except the progress refresh.
     */
    fun saveAnswer(questionId: Long, answer: AnswerRecord?) {
        answer?.hasChanged = true

        val question = findQuestionByQuestionId(questionId)
        if (question != null) {
            val existing = question.answer
            if (existing != null && answer != null) {
                // The new record keeps the stored answer's id.
                answer.id = existing.id
            }
            question.answer = answer
            updateChildren(question)
        }

        updateAnsweredCount()
    }

    override fun onAnswerCleared(questionId: Long) {
        clearAnswerFor(questionId)
    }

    override fun onDateChanged(questionId: Long, selectedDate: Date) {
        val answer = AnswerRecord()
        answer.dateTime = selectedDate
        saveAnswer(questionId, answer)
    }

    override fun onTextChanged(questionId: Long, newText: String) {
        val answer = AnswerRecord()
        answer.text = newText
        saveAnswer(questionId, answer)
    }

    override fun onContinue() {
        if (isOffline()) {
            view?.showExitDialog()
        } else {
            view?.closeScreen()
        }
    }

    /**
     * The group comes from the isStart field set in bind; fromStart only decides what an empty
     * result does. Must run after bind, because workInfo is lateinit and reading it earlier
     * throws.
     */
    override fun loadQuestions(fromStart: Boolean) {
        view?.showLoading()

        val jobPk: String = workInfo.workPk
        val group: QuestionGroup = groupFor(isStart)
        val callback = Transform<List<QuestionRecord>, Unit> { list: List<QuestionRecord> ->
            if (list.isEmpty()) {
                // For an empty result with fromStart, loading is cleared and the questionnaire
                // closes as skipped; otherwise a load error follows.
                view?.hideLoading()
                if (fromStart) {
                    onSkip()
                } else {
                    view?.hideList()
                }
            } else {
                view?.showEmptyState()
                setQuestions(list)
            }
        }

        questionsGateway.loadQuestions(jobPk, group, callback::apply)
    }

    override fun scrollToQuestion(position: Int) {
        view?.hideKeyboard()
        // The view position is shifted one past the question position.
        view?.scrollToPosition(position + 1)
    }

    override fun onExit() {
        questionsGateway.setOnboardingDone(false)
        view?.showList()
    }

    /**
     * Loading stays shown until hideLoading is called.
     */
    override fun resetAnswers() {
        view?.showLoading()
        val jobPk = workInfo.workPk
        questionsGateway.refreshQuestions(jobPk)
    }

    override fun onMultiSelected(questionId: Long, selectedOptionIds: Array<Long>?) {
        val answer = AnswerRecord()
        // A null selection still produces a non-null answer with no options. The question then
        // counts as answered, and all of its options count as unselected.
        answer.options = toAnswerOptions(selectedOptionIds ?: emptyArray())
        saveAnswer(questionId, answer)
    }

    override fun onSubmit() {
        // Only visible questions are checked, so a mandatory sub-question that is hidden never
        // blocks submit.
        if (isComplete(questions)) {
            val jobPk: String = workInfo.workPk
            val group: QuestionGroup = groupFor(isStart)
            questionsGateway.submitQuestions(jobPk, group, questions)
            view?.finishWithResult(true)
        } else {
            showingErrors = true
            // Redrawing rebuilds the view models with their missing-answer flags, then the list
            // scrolls to the first mandatory question without an answer.
            view?.notifyDataChanged()

            val errorIndex = indexOfFirstError(questions)
            if (errorIndex >= 0) {
                view?.scrollToPosition(errorIndex)
            }
        }
    }

    /**
     * Must be the first call: it sets the lateinit workInfo that the load, reset and submit paths
     * read.
     */
    override fun bind(view: SFQuestionsView, workInfo: WorkInfo, isStart: Boolean) {
        this.view = view
        this.workInfo = workInfo
        this.isStart = isStart

        updateOfflineState()
        loadQuestions(false)
    }

    fun isComplete(records: List<QuestionRecord>): Boolean {
        for (question in records) {
            if (isMissingAnswer(question)) {
                return false
            }
        }
        return true
    }

    private fun isMissingAnswer(record: QuestionRecord): Boolean =
        record.isMandatory && record.answer == null

    private fun clearAnswerFor(questionId: Long) {
        saveAnswer(questionId, null)
    }

    /**
     * Treated as offline whenever the gateway's onboarding flag is false, which onExit sets.
     */
    private fun isOffline(): Boolean = !questionsGateway.isOnboardingDone()

    private fun hasChangedAnswer(answer: AnswerRecord?): Boolean =
        answer != null && answer.hasChanged

    override fun onSkip() {
        view?.finishWithResult(false)
    }

    /**
     * The view type is the ordinal of the question type enum, so changing that enum's order
     * changes the view types.
     */
    override fun getItemViewType(position: Int): Int =
        questions[position].questionType.ordinal

    override fun getQuestionViewModel(position: Int): Question =
        createViewModel(questions[position])

    override fun saveAnswers() {
        questionsGateway.trackCancel(groupFor(isStart))
    }

    override fun hideLoading() {
        view?.hideLoading()
    }

    override fun getItemCount(): Int = questions.size
}
