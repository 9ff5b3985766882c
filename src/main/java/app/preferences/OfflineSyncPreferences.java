/*
 * Holds offline sync state in the default SharedPreferences: a products download status string, a
 * products last-update string and a flag for the offline hint. Getters read with empty-string or
 * false defaults, and edit returns an editor that writes the same keys.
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

public final class OfflineSyncPreferences extends BasePreferences {

  public OfflineSyncPreferences(Context context) {
    super(PreferenceManager.getDefaultSharedPreferences(context));
  }

  public OfflineSyncPreferences.OfflineSyncPreferencesEditor edit() {
    return new app.preferences.OfflineSyncPreferences.OfflineSyncPreferencesEditor(sharedPreferences());
  }

  public StringSetting getProductsDownloadSyncStatus() {
    return stringSetting("getProductsDownloadSyncStatus", "");
  }

  public StringSetting getProductsLastUpdate() {
    return stringSetting("getProductsLastUpdate", "");
  }

  /**
   * Defaults to false, so the hint counts as not yet received until the editor sets it.
   */
  public BooleanSetting isHintForOfflineGot() {
    return booleanSetting("isHintForOfflineGot", false);
  }

  public static final class OfflineSyncPreferencesEditor extends BaseEditor<
      OfflineSyncPreferences.OfflineSyncPreferencesEditor> {

    OfflineSyncPreferencesEditor(SharedPreferences sharedPreferences) {
      super(sharedPreferences);
    }

    /**
     * Stored keys keep their get/is prefix, so this method writes "getProductsDownloadSyncStatus".
     * Renaming the key on only one side would split reads from writes.
     */
    public StringEditorSetting<OfflineSyncPreferences.OfflineSyncPreferencesEditor> productsDownloadSyncStatus() {
      return stringSetting("getProductsDownloadSyncStatus");
    }

    public StringEditorSetting<OfflineSyncPreferences.OfflineSyncPreferencesEditor> productsLastUpdate() {
      return stringSetting("getProductsLastUpdate");
    }

    public BooleanEditorSetting<OfflineSyncPreferences.OfflineSyncPreferencesEditor> hintForOfflineGot() {
      return booleanSetting("isHintForOfflineGot");
    }
  }
}
