/*
 * Presenter that receives its activity through attachView, then takes bus events, settings
 * snapshots and, as an ErrorListener, error reports from it.
 */
package app.base.ui;

import app.keys.CacheKey;

import errors.ErrorListener;

import connectivity.SettingsSnapshot;

public interface ActivityPresenter extends ErrorListener {

    void attachView(ActivityCallbacks activity);

    void handleEvent(CacheKey event);

    void onSettingsChanged(SettingsSnapshot settingsSnapshot);
}
