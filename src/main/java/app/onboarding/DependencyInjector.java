/*
 * Stores a given OnboardingGetStartedPresenter in an OnboardingGetStartedActivity's public
 * presenter field; it creates nothing and checks neither argument.
 */
package app.onboarding;

import app.onboarding.presenter.OnboardingGetStartedPresenter;
import com.briratro.work.ui.onboarding.OnboardingGetStartedActivity;

public final class DependencyInjector {

  public static void injectDependency(final OnboardingGetStartedActivity target, final OnboardingGetStartedPresenter dependency) {
    target.presenter = dependency;
  }
}
