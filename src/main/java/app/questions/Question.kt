/*
 * Base for question view models: identity fields are fixed, while selection, answered state and
 * background colour resource can change.
 */
package app.questions

import com.briratro.mobile.work.R

abstract class Question(
        val number: String,
        val title: String,
        val isRequired: Boolean = false,
        val id: Long,
        var isSelected: Boolean = false) {
    var isAnswered: Boolean = false
    var backgroundColor: Int = R.color.sf_background_1
}
