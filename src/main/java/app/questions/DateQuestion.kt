/*
 * Question whose answer is a mutable date that may be null.
 */
package app.questions

import java.util.Date

class DateQuestion(
        number: String, title: String,
        isRequired: Boolean,
        id: Long,
        var date: Date?): Question(number, title, isRequired, id)
