/*
 * Builds an ActivityPresenter through FilterModule.createFilter from two Boolean onboarding
 * preference stores.
 */
package app.di2;

import app.base.ui.ActivityPresenter;
import app.work.repository.OnboardingPreferences;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class FilterFactory implements b_2<ActivityPresenter> {
  public static ActivityPresenter create(FilterModule module,
                                         OnboardingPreferences<Boolean> onboardingStore,
                                         OnboardingPreferences<Boolean> iMarkStore) {
    // Order is kept: onboardingStore becomes FilterPresenter's first store and iMarkStore its
    // second.
    return d_2.e(module.createFilter(onboardingStore,iMarkStore));
  }
}
