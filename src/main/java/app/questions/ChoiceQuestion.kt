/*
 * Question answered by picking from a fixed option list.
 */
package app.questions

class ChoiceQuestion(
        number: String, title: String,
        isRequired: Boolean,
        id: Long,
        val options: List<OptionViewModel>): Question(number, title, isRequired, id)
