/*
 * Decides whether a work item still needs its finish or start questions.
 */
package app.questions.sync

interface QuestionPolicy {
    fun needsFinishQuestions(workPk: String): Boolean

    fun needsStartQuestions(workPk: String): Boolean
}
