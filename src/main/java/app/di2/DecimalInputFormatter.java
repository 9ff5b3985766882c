/*
 * Holds one edit field and the view around it, and builds what number entry in that field needs:
 * decimal-input text watchers, locale symbols, a visibility toggle for the view and an
 * amount-input presenter. The watchers take their decimal separator from whatever
 * DecimalFormatSymbols the caller passes in.
 */
package app.di2;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.invoice.edit.AmountInputPresenter;
import app.partedit.PartEditListener;
import app.partedit.VisibilityToggle;
import app.partedit.ViewVisibilityController;
import app.partedit.DecimalInputWatcher;
import app.work.repository.StringSetting;
import com.briratro.mobile.work.R;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class DecimalInputFormatter {
  private final View view;
  private final EditText editText;
  private final int fractionDigits;
  private final int maxCharsBeforeDecimalPoint;

  public DecimalInputFormatter(View view, EditText editText, int fractionDigits) {
    this.view = view;
    this.editText = editText;
    this.fractionDigits = fractionDigits;
    // The limit is read from the edit text's resources once, at construction, so later resource
    // changes do not reach this instance.
    maxCharsBeforeDecimalPoint = editText.getContext().getResources().getInteger(R.integer.details_part_edit_max_chars_before_decimal_point);
  }

  /**
   * Each call creates a new watcher that combines the separator from symbols with the limits fixed
   * at construction.
   */
  TextWatcher createTextWatcher(VisibilityToggle inputView, DecimalFormatSymbols symbols, Locale locale) {
    return new DecimalInputWatcher(editText, inputView, symbols.getDecimalSeparator(), maxCharsBeforeDecimalPoint, fractionDigits, locale);
  }

  /**
   * Uses exactly the same arguments as createTextWatcher, so the two watchers differ only in being
   * separate instances.
   */
  TextWatcher createAlternateTextWatcher(VisibilityToggle inputView, DecimalFormatSymbols symbols, Locale locale) {
    return new DecimalInputWatcher(editText, inputView, symbols.getDecimalSeparator(), maxCharsBeforeDecimalPoint, fractionDigits, locale);
  }

  PartEditListener createAmountInputContract(StringSetting setting, DecimalFormatSymbols symbols) {
    // The percent sign becomes a one-character string, for example "%" for Locale.US, and is
    // passed after the raw setting value.
    return new AmountInputPresenter(setting.getValue(), Character.valueOf(symbols.getPercent()).toString());
  }

  /**
   * Returns the setting's value unchanged, with no decimal formatting applied.
   */
  String formatValue(StringSetting setting) {
    return setting.getValue();
  }

  /**
   * For Locale.GERMANY the decimal separator is ',' and for Locale.US it is '.'.
   */
  DecimalFormatSymbols createDecimalFormatSymbols(Locale locale) {
    return new DecimalFormatSymbols(locale);
  }

  VisibilityToggle createAmountInputView() {
    return new ViewVisibilityController(view);
  }

  /**
   * Reads the JVM default locale on each call, so if the default changes, the next call returns
   * the new Locale.
   */
  Locale provideLocale() {
    return Locale.getDefault();
  }
}
