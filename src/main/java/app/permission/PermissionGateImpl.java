package app.permission;

import app.analytics.EventListener;
import app.work.repository.OnboardingPreferences;

/**
 * Keeps the setting in its stored flag, and reports each change to analytics.
 */
public class PermissionGateImpl implements PermissionGate {

    private final OnboardingPreferences<Boolean> flag;
    private final EventListener analytics;

    public PermissionGateImpl(OnboardingPreferences<Boolean> flag, EventListener analytics) {
        this.flag = flag;
        this.analytics = analytics;
    }

    /**
     * A flag never stored reads as off.
     */
    @Override
    public boolean isEnabled() {
        return Boolean.TRUE.equals(flag.read());
    }

    @Override
    public void setEnabled(boolean enabled) {
        flag.write(enabled);
        analytics.onToggle(enabled);
    }
}
