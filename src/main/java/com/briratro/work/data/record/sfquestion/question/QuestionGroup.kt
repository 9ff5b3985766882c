/*
 * Two question groups, START and FINISH; records default to START.
 */
package com.briratro.work.data.record.sfquestion.question

enum class QuestionGroup {

    START,
    FINISH
}
