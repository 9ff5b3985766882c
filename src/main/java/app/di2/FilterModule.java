/*
 * Builds a new FilterPresenter from two Boolean preference stores on each call and returns it as
 * an ActivityPresenter.
 */
package app.di2;

import app.base.ui.ActivityPresenter;
import app.filter.FilterPresenter;
import app.work.repository.OnboardingPreferences;

public class FilterModule {
  public ActivityPresenter createFilter(OnboardingPreferences<Boolean> store1,OnboardingPreferences<Boolean> store2) {
    return new FilterPresenter(store1,store2);
  }
}
