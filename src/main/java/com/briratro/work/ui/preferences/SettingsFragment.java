/*
 * Shows and edits the Wi-Fi-only download setting through a ToggleController. onAttach injects the
 * controller, onViewCreated finds the switch and summary and attaches this fragment, after which
 * the controller pushes the stored state through setChecked and the summary text through
 * showChecked or showUnchecked. Flipping the switch sends the new value back to the controller.
 * The controller must be injected before onViewCreated runs, and attach must come before the
 * listener is set.
 */
package com.briratro.work.ui.preferences;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.briratro.mobile.work.R;
import com.briratro.work.ThorApplication;

import app.di4.MainComponent;
import app.toggle.ToggleController;
import app.toggle.view.ToggleView;

/**
 * The settings: the switch for downloading files on Wi-Fi only, kept through its ToggleController.
 */
public class SettingsFragment extends Fragment implements ToggleView {

    /**
     * Package-private so the injector, or SettingsFragmentBinder, can assign it; null until
     * onAttach has run.
     */
    ToggleController toggleController;
    private SwitchCompat wifiOnlySwitch;
    private TextView wifiOnlySummary;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens in onAttach because onViewCreated, which runs later, needs the
        // controller.
        MainComponent.MainComponentHolder.get(ThorApplication.getInstance().getAppComponent()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.settings_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        wifiOnlySwitch = view.findViewById(R.id.settings_wifi_only_switch);
        wifiOnlySummary = view.findViewById(R.id.settings_wifi_only_summary);
        // The stored state is shown before the listener is set, so it is not written back.
        toggleController.attach(this);
        wifiOnlySwitch.setOnCheckedChangeListener(this::onWifiOnlyChanged);
    }

    /**
     * Forwards each user change to the controller, which stores it and updates the summary.
     */
    private void onWifiOnlyChanged(CompoundButton button, boolean checked) {
        toggleController.setChecked(checked);
    }

    /**
     * Called by the controller; once the listener is set, a state change here also reaches
     * onWifiOnlyChanged, because CompoundButton notifies its listener whenever the checked state
     * actually changes.
     */
    @Override
    public void setChecked(boolean checked) {
        wifiOnlySwitch.setChecked(checked);
    }

    @Override
    public void showChecked() {
        wifiOnlySummary.setText(R.string.settings_download_wifi_only_on);
    }

    @Override
    public void showUnchecked() {
        wifiOnlySummary.setText(R.string.settings_download_wifi_only_off);
    }
}
