/*
 * Sets an OnboardingActivity's public presenter field to the given OnboardingPagerPresenter; a
 * null target throws NullPointerException.
 */
package app.onboarding;

import app.onboarding.presenter.OnboardingPagerPresenter;
import com.briratro.work.ui.onboarding.OnboardingActivity;

public final class WidgetInjector {

  public static void injectWidget(final OnboardingActivity target, final OnboardingPagerPresenter widget) {
    target.presenter = widget;
  }
}
