/*
 * Plain holder for one row's label and checked flag, filled by the mapper.
 */
package com.briratro.work.ui.details.edit.checkbox;

class CheckboxItemState {
    String text;
    boolean checked;
}
