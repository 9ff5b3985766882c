/*
 * Typed access to app settings stored in the context's default SharedPreferences. Getters return
 * read-side setting objects that each pair a key with a default. edit returns an editor whose
 * methods return write-side settings for the same keys, chaining back to the editor through its
 * generic type. Keys must match between a getter and its editor method for written values to be
 * read back, e.g. isLoggedIn() and loggedIn() both use "isLoggedIn".
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.settings.BaseEditor;
import app.settings.BooleanEditorSetting;
import app.settings.BooleanSetting;
import app.settings.BasePreferences;
import app.settings.StringEditorSetting;
import app.settings.StringSetting;

public final class AppPreferences extends BasePreferences {

  /**
   * Uses the default preferences file that CurrencyPreferences and OfflineSyncPreferences also
   * open, so keys across the three classes share one namespace and must not collide.
   */
  public AppPreferences(Context context) {
    super(PreferenceManager.getDefaultSharedPreferences(context));
  }

  /**
   * Each call builds a new editor on the same SharedPreferences instance.
   */
  public AppPreferences.AppPreferencesEditor edit() {
    return new AppPreferences.AppPreferencesEditor(sharedPreferences());
  }

  public StringSetting getApiServerOption() {
    // apiServerOption is read here with default "QA", but the editor below offers no method for
    // this key.
    return stringSetting("apiServerOption", "QA");
  }

  public StringSetting getAuthToken() {
    return stringSetting("authToken", "");
  }

  public BooleanSetting isDownloadFileOnlyOnWifi() {
    return booleanSetting("downloadFileOnlyOnWifi", true);
  }

  public StringSetting getGuid() {
    return stringSetting("guid", "");
  }

  public BooleanSetting isLoggedIn() {
    return booleanSetting("isLoggedIn", false);
  }

  public StringSetting getNotificationToken() {
    return stringSetting("notificationToken", "");
  }

  public BooleanSetting isShowCICOOverlay() {
    return booleanSetting("showCICOOverlay", true);
  }

  public BooleanSetting isShowOnboarding() {
    return booleanSetting("showOnboarding", true);
  }

  public BooleanSetting isShowSFQuestionsOnboarding() {
    return booleanSetting("showSFQuestionsOnboarding", true);
  }

  public BooleanSetting isShowSharedPartsWarning() {
    return booleanSetting("showSharedPartsWarning", true);
  }

  public StringSetting getUserInfo() {
    return stringSetting("userInfo", "");
  }

  /**
   * Editor methods take only a key; defaults live on the read side in the getters above.
   */
  public static final class AppPreferencesEditor
      extends BaseEditor<AppPreferences.AppPreferencesEditor> {

    AppPreferencesEditor(SharedPreferences sharedPreferences) {
      super(sharedPreferences);
    }

    public StringEditorSetting<AppPreferences.AppPreferencesEditor> authToken() {
      return stringSetting("authToken");
    }

    public BooleanEditorSetting<AppPreferences.AppPreferencesEditor> downloadFileOnlyOnWifi() {
      return booleanSetting("downloadFileOnlyOnWifi");
    }

    public StringEditorSetting<AppPreferences.AppPreferencesEditor> guid() {
      return stringSetting("guid");
    }

    /**
     * The stored key is "isLoggedIn", matching the getter isLoggedIn(), not this method's name.
     */
    public BooleanEditorSetting<AppPreferences.AppPreferencesEditor> loggedIn() {
      return booleanSetting("isLoggedIn");
    }

    public StringEditorSetting<AppPreferences.AppPreferencesEditor> notificationToken() {
      return stringSetting("notificationToken");
    }

    public BooleanEditorSetting<AppPreferences.AppPreferencesEditor> showCICOOverlay() {
      return booleanSetting("showCICOOverlay");
    }

    public BooleanEditorSetting<AppPreferences.AppPreferencesEditor> showOnboarding() {
      return booleanSetting("showOnboarding");
    }

    public BooleanEditorSetting<AppPreferences.AppPreferencesEditor> showSFQuestionsOnboarding() {
      return booleanSetting("showSFQuestionsOnboarding");
    }

    public BooleanEditorSetting<AppPreferences.AppPreferencesEditor> showSharedPartsWarning() {
      return booleanSetting("showSharedPartsWarning");
    }

    public StringEditorSetting<AppPreferences.AppPreferencesEditor> userInfo() {
      return stringSetting("userInfo");
    }
  }
}
