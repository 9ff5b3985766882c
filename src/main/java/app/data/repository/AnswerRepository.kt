/*
 * Stores and reads answer records and their option records for a work item, keyed by work_pk and
 * split by answer type and question group. Saving writes every answer first and then replaces its
 * options, which point back to the answer through answerId. Reads attach options to each answer.
 * Both delete paths select the answers, remove their options in one batch and then delete each
 * answer. Every database write runs in its own transaction rather than in one transaction per
 * call.
 */
package app.data.repository

import app.work.repository.AnswersRepository
import cc.ConditionGroup
import com.raizlabs.android.dbflow.sql.language.Delete
import cc.Select
import com.briratro.work.data.record.sfquestion.answer.AnswerOptionRecord
import com.briratro.work.data.record.sfquestion.answer.AnswerOptionRecord_Table
import com.briratro.work.data.record.sfquestion.answer.AnswerRecord
import com.briratro.work.data.record.sfquestion.answer.AnswerRecord_Table
import com.briratro.work.data.record.sfquestion.answer.AnswerType.PRELOADED
import com.briratro.work.data.record.sfquestion.answer.AnswerType.USER
import com.briratro.work.data.record.sfquestion.question.QuestionGroup
import com.raizlabs.android.dbflow.config.DatabaseDefinition
import ic.DatabaseWrapper

/**
 * Repository for answers
 */
class AnswerRepository (
    /** Database on which CRUD operations shall be performed. */
    private val database: DatabaseDefinition
) : AnswersRepository {
    override fun clearAnswers(workPk: String) {
        // Matches only PRELOADED answers of the work item, across every question group; USER
        // answers are left for deleteAnswers.
        val condition = ConditionGroup
            .clause()
            .and(
                AnswerRecord_Table.work_pk.eq(workPk)
            )
            .and(
                AnswerRecord_Table.answer_type.`is`(PRELOADED)
            )

        val answers =
            Select()
                .from(AnswerRecord::class.java)
                .where(condition)
                .queryList()

        // Options are removed before their answers, in one transaction for the whole list; an
        // empty result skips this step.
        deleteOptionsForAnswers(answers)

        answers.forEach { answer ->
            database.executeTransaction { deletePreloadedAnswer(answer, it) }
        }
    }

    override fun getAnswers(
        workPk: String,
        questionGroup: QuestionGroup)
        : List<AnswerRecord> {
        // Unlike the delete paths, no answer_type filter is applied, so both PRELOADED and USER
        // answers of the group are returned.
        val condition =
            ConditionGroup
            .clause()
            .and(
                AnswerRecord_Table.work_pk.eq(workPk)
            )
            .and(
                AnswerRecord_Table.question_group.`is`(questionGroup)
            )

        return Select()
            .from(AnswerRecord::class.java)
            .where(condition)
            .queryList()
            .apply {
                // Runs one option query per answer, so N answers cost N+1 selects; the returned
                // records carry their options in place.
                forEach {
                    it.options = loadOptions(it)
                }
            }
    }

    override fun deleteAnswers(workPk: String, questionGroup : QuestionGroup) {
        // All three conditions must hold: same work item, USER type and the given group. Clearing
        // one group leaves USER answers in other groups untouched.
        val condition = ConditionGroup
            .clause()
            .and(
                AnswerRecord_Table.work_pk.eq(workPk)
            )
            .and(
                AnswerRecord_Table.answer_type.`is`(USER)
            )
            .and(
                AnswerRecord_Table.question_group.`is`(questionGroup)
            )

        val answers = Select()
            .from(AnswerRecord::class.java)
            .where(condition)
            .queryList()

        deleteOptionsForAnswers(answers)

        answers.forEach { answer ->
            database.executeTransaction { deleteUserAnswer(answer, it) }
        }
    }

    private fun saveAnswerOptions(answers : List<AnswerRecord>) {
        // Drops the stored options of every given answer, including answers whose new option list
        // is empty, so an answer saved with no options ends with none.
        deleteOptionsForAnswers(answers)

        answers
            .filter { it.options.isNotEmpty() }
            .forEach { saveOptions(it) }
    }

    private fun saveOptions(answer : AnswerRecord) =
        answer.options.forEach { option ->
            option.answerId = answer.id
            database.executeTransaction { saveOptionRecord(option, it) }
        }

    private fun saveAnswer(record : AnswerRecord) =
        database.executeTransaction { saveAnswerRecord(record, it) }

    private fun deleteOptionsForAnswers(answers: List<AnswerRecord>) {
        val ids = answers
            .map { it.id }

        // Skips the transaction when the list is empty, so no delete runs with an empty id set.
        if (!ids.isEmpty())
            database.executeTransaction { deleteOptionsByAnswerIds(ids, it) }
    }

    /**
     * Each answer is reassigned to workPk before it is saved, overriding any value it carried.
     * Options are saved only after all answers, since they take each answer's id.
     */
    override fun saveAnswers(workPk: String, answers: List<AnswerRecord>) {
        answers.forEach {
            it.workPk = workPk
            saveAnswer(it)
        }

        saveAnswerOptions(answers)
    }

    private fun deleteUserAnswer(
        answer: AnswerRecord,
        databaseWrapper: DatabaseWrapper)
        = answer.delete()

    private fun deletePreloadedAnswer(
        answer: AnswerRecord,
        databaseWrapper: DatabaseWrapper)
        = answer.delete()

    private fun saveOptionRecord(
        record : AnswerOptionRecord,
        wrapper : DatabaseWrapper)
        = record.save()

    private fun saveAnswerRecord(
        record : AnswerRecord,
        wrapper : DatabaseWrapper)
        = record.save()

    private fun deleteOptionsByAnswerIds(
        ids : List<Long>,
        wrapper : DatabaseWrapper
    ) =
        Delete()
            .from(AnswerOptionRecord::class.java)
            .where(
                AnswerOptionRecord_Table.answer_id
                    .g(ids)
            )
            .g()

    private fun loadOptions(answer: AnswerRecord)
            : List<AnswerOptionRecord>
        = Select()
            .from(AnswerOptionRecord::class.java)
            .where(
                AnswerOptionRecord_Table.answer_id
                    .eq(answer.id)
            )
            .queryList()
}
