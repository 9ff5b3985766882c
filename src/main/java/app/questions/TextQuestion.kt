/*
 * Question carrying its typed answer as an immutable string.
 */
package app.questions

class TextQuestion(
        number: String, title: String,
        isRequired: Boolean,
        id: Long,
        val inputtedText: String): Question(number, title, isRequired, id)
