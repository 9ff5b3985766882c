/*
 * Four question input kinds; QuestionRecord defaults to TEXT.
 */
package com.briratro.work.data.record.sfquestion.question

enum class QuestionType {

    CHECKBOX,
    DATE_TIME,
    DROPDOWN,
    TEXT
}
