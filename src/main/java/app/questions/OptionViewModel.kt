/*
 * Immutable option: display text, selected flag and numeric id.
 */
package app.questions

data class OptionViewModel(val text: String, val isSelected: Boolean, val optionId: Long)
