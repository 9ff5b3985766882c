/*
 * Keeps question records with their option records, scoped by job type and question group. Saving
 * replaces any stored question with the same question id, group and job type. It then writes
 * options for dropdown and checkbox questions, translating each option's sub-question ids into
 * stored row ids. Reading returns the questions of one job type and group, with options attached
 * to dropdown and checkbox questions and sub-questions flagged. Deleting a question always removes
 * its options first.
 */
package app.data.repository

import app.work.repository.QuestionsRepository
import cc.ConditionGroup
import com.raizlabs.android.dbflow.sql.language.Delete
import cc.Select
import cc.j_2
import com.briratro.work.data.record.sfquestion.question.QuestionGroup
import com.briratro.work.data.record.sfquestion.question.QuestionOptionRecord
import com.briratro.work.data.record.sfquestion.question.QuestionOptionRecord_Table
import com.briratro.work.data.record.sfquestion.question.QuestionRecord
import com.briratro.work.data.record.sfquestion.question.QuestionRecord_Table
import com.briratro.work.data.record.sfquestion.question.QuestionType.CHECKBOX
import com.briratro.work.data.record.sfquestion.question.QuestionType.DROPDOWN
import com.raizlabs.android.dbflow.config.DatabaseDefinition
import ic.DatabaseWrapper

class QuestionRepository(
    /** Database on which the operations shall be performed. */
    private val database: DatabaseDefinition

) : QuestionsRepository {

    override fun deleteQuestions(jobTypes: Array<Int>) {
        // Questions are loaded by job type alone, so every question group of each listed type is
        // deleted; an empty array deletes nothing.
        jobTypes
            .map { loadQuestionsByJobType(it) }
            .forEach { it.forEach { deleteQuestion(it) } }
    }

    private fun deleteQuestion(question: QuestionRecord) {
        // Options link to the question through its row id and are deleted one by one before the
        // question itself.
        queryOptions(question)
            .forEach { it.delete() }

        question.delete()
    }

    override fun hasNoQuestions(
        jobType: Int,
        questionGroup: QuestionGroup
    ): Boolean {
        val condtions =
            ConditionGroup
                .clause()
                .and(
                    QuestionRecord_Table.job_type
                        .eq(jobType)
                )
                .and(
                    QuestionRecord_Table.question_group
                        .`is`(questionGroup)
                )

        // Only job_type and question_group constrain the query, and the result is compared with 0
        // to decide the answer.
        return Select(j_2.q())
            .from(QuestionRecord::class.java)
            .where(condtions)
            .e() == 0L
    }

    override fun saveQuestions(jobType : Int, questions: List<QuestionRecord>) {
        // Each question is saved in its own transaction, after any stored duplicate has been
        // deleted.
        questions.forEach { replaceQuestion(it)}

        // Saving questions themselves has to be before saving their options,
        // as saving options includes validating sub-question IDs,
        // which requires validation of whether the ID has not been saved to the DB.
        questions
            .filter { isDropdownOrCheckbox(it) }
            .forEach { saveOptions(it) }
    }

    private fun loadQuestionsByJobType(jobType: Int) =
        Select()
            .from(QuestionRecord::class.java)
            .where(QuestionRecord_Table.job_type.eq(jobType))
            .queryList()

    /**
     * Finds a stored question with the given ID, question group and job type.
     *
     * @param questionId ID of the question to find.
     * @return the first matching question in DB or {@code null} if there is none.
     */

    private fun findQuestion(questionGroup : QuestionGroup,
                             jobType : Int, questionId: Long) : QuestionRecord? {
        // All three fields must match. question_id is the id supplied with the question, not the
        // stored row id that findQuestionIds returns.
        val condition = ConditionGroup.clause()
            .and(QuestionRecord_Table.question_id.eq(questionId))
            .and(QuestionRecord_Table.question_group.`is`(questionGroup))
            .and(QuestionRecord_Table.job_type.eq(jobType))

        //The list can be empty or contain more than one QuestionRecord
        val questions = Select()
            .from(QuestionRecord::class.java)
            .where(condition)
            .queryList()

        // When there are several matches, no order is set, so the database decides which one comes
        // first.
        return questions.firstOrNull()
    }

    /**
     * Maps provided question IDs to the IDs of the matching questions
     * stored in DB, skipping those that are not found.
     *
     * @param ids question IDs to map.
     * @return IDs of the stored questions.
     */
    private fun findQuestionIds(questionGroup: QuestionGroup,
                                jobType : Int, ids : List<Long>?) : List<Long> {
        var lst = mutableListOf<Long>()
        // A null list yields an empty result. For example, ids [7, 9] where only 7 is stored, as
        // row 42, give [42].
        ids?.forEach {
            var res = findQuestion(questionGroup, jobType, it)
            if(res != null) lst.add(res.id)
        }
        return lst
    }

    private fun replaceQuestion(
        record : QuestionRecord
    ) {
        val questionId =
            findQuestion(record.questionGroup, record.jobType, record.questionId)
        // The stored match is deleted together with its options, so the options of an earlier copy
        // do not linger after the re-save.
        if (questionId != null) {
            deleteQuestion(questionId)
        }

        saveQuestion(record)
    }

    private fun saveOptions(question : QuestionRecord) {
        question.options.forEach { option ->
            option.questionId = question.id
            option.subQuestionIds = findQuestionIds(
                    question.questionGroup, question.jobType, option.subQuestionIds)
            database.executeTransaction { saveOption(option, it) }
        }
    }

    private fun queryOptions(question : QuestionRecord) =
        Select()
            .from(QuestionOptionRecord::class.java)
            .where(
                QuestionOptionRecord_Table.question_id.eq(question.id))
            .queryList()

    private fun saveQuestion(question : QuestionRecord) =
        database.executeTransaction { saveQuestionRecord(question, it) }

    private fun isDropdownOrCheckbox(question: QuestionRecord) =
        question.questionType == DROPDOWN ||
                question.questionType == CHECKBOX

    private fun saveQuestionRecord(
        record : QuestionRecord,
        wrapper: DatabaseWrapper
    ) = record.save()

    private fun saveOption(
        record : QuestionOptionRecord,
        wrapper: DatabaseWrapper
    ) = record.save()

    override fun getQuestions(
        jobType: Int,
        questionGroup : QuestionGroup
    ): List<QuestionRecord> {
        val condition =
            ConditionGroup
                .clause()
                .and(
                    QuestionRecord_Table.job_type
                        .eq(jobType)
                )
                .and(
                    QuestionRecord_Table.question_group
                        .`is`(questionGroup)
                )

        val questions = Select()
            .from(QuestionRecord::class.java)
            .where(condition)
            .queryList()

        // Only dropdown and checkbox questions get options loaded; other types keep whatever
        // options the record already holds.
        questions
            .asSequence()
            .filter(::isDropdownOrCheckbox)
            .forEach {
                it.options = loadOptions(it)
            }

        // Flag questions that have a parent as sub-questions.
        markSubQuestions(questions)

        return questions
    }

    private fun loadOptions(question: QuestionRecord) =
        Select()
            .from(QuestionOptionRecord::class.java)
            .where(
                QuestionOptionRecord_Table.question_id.eq(question.id)
            )
            .queryList()

    override fun clear() {
        // No condition is set, so question and option records of every job type and group are
        // targeted, questions first.
        Delete()
            .from(QuestionRecord::class.java)
            .g()

        Delete()
            .from(QuestionOptionRecord::class.java)
            .g()
    }

    private fun markSubQuestions(questions : List<QuestionRecord>) {
        // Only questions with a parentId are changed; the flag is never cleared on the others.
        questions.filter { it.parentId != null }
            .forEach {
                it.isSubQuestion = true
            }
    }
}
