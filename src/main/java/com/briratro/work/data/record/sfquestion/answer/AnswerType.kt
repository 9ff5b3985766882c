/*
 * Tells preloaded answers from user ones; AnswerRecord defaults to USER.
 */
package com.briratro.work.data.record.sfquestion.answer

enum class AnswerType {

    PRELOADED,

    USER
}
