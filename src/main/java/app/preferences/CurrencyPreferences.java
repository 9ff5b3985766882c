/*
 * Stores the currency symbol under the key "currency" in the default SharedPreferences.
 * getCurrency reads it with default "$", and the editor from edit writes it.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.settings.BaseEditor;
import app.settings.BasePreferences;
import app.settings.StringEditorSetting;
import app.settings.StringSetting;

public final class CurrencyPreferences extends BasePreferences {

  public CurrencyPreferences(Context context) {
    super(PreferenceManager.getDefaultSharedPreferences(context));
  }

  public StringSetting getCurrency() {
    return stringSetting("currency", "$");
  }

  public CurrencyPreferences.CurrencyPreferencesEditor edit() {
    // The editor writes the same "currency" key, so values set through it are what getCurrency
    // returns.
    return new app.preferences.CurrencyPreferences.CurrencyPreferencesEditor(sharedPreferences());
  }

  public static final class CurrencyPreferencesEditor
      extends BaseEditor<CurrencyPreferences.CurrencyPreferencesEditor> {

    CurrencyPreferencesEditor(SharedPreferences sharedPreferences) {
      super(sharedPreferences);
    }

    public StringEditorSetting<CurrencyPreferences.CurrencyPreferencesEditor> currency() {
      return stringSetting("currency");
    }
  }
}
