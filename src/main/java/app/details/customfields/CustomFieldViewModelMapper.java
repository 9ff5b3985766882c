/*
 * Converts a CustomFieldItem into a row model; a null item yields a model with a null title, null
 * items and a hidden icon.
 */
package app.details.customfields;

import android.view.View;

import app.jobstatus.CustomFieldItem;

import java.util.ArrayList;

class CustomFieldViewModelMapper {

  static CustomFieldViewModel toViewModel(CustomFieldItem value) {
    CustomFieldViewModel model = new CustomFieldViewModel();
    if (value == null) {
      return model;
    }
    model.title = value.value;
    // The edit icon shows only when both checks pass.
    model.visibility =
        isNotReadOnly(value) && isEditable(value) ? View.VISIBLE : View.GONE;
    // Copied into a new list, so later changes to value.values do not reach the model.
    model.items = new ArrayList<>(value.values);
    return model;
  }

  private static boolean isEditable(CustomFieldItem value) {
    return value.editable;
  }

  /**
   * Reads enabled inverted: an item whose enabled is true counts as read-only here.
   */
  private static boolean isNotReadOnly(CustomFieldItem value) {
    return !value.enabled;
  }
}
