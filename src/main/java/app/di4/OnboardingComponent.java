/*
 * Wires the two onboarding screens. inject gives the pager activity a pager presenter, and
 * injectGetStarted gives the get-started activity its presenter. Both presenters are built on
 * OnboardingActions from createOnboardingClient, which combines a flag made from the context with
 * the auth store. There are no providers or cached values, so each injection builds a fresh chain
 * and the two screens never share an OnboardingActions.
 */
package app.di4;

import com.briratro.work.ui.onboarding.OnboardingActivity;
import com.briratro.work.ui.onboarding.OnboardingGetStartedActivity;

import app.di.AppComponent;

import app.di2.DetailFactory;
import app.di2.OnboardingModule;
import app.di2.SummaryFactory;
import app.di2.TimerFactory;

import app.di5.AlertFlagFactory;
import app.di5.SettingsModule;

import app.onboarding.DependencyInjector;
import app.onboarding.WidgetInjector;

import app.onboarding.presenter.OnboardingGetStartedPresenter;
import app.onboarding.presenter.OnboardingPagerPresenter;

import app.onboarding2.OnboardingActions;

import app.work.repository.OnboardingPreferences;

import app.di.provider.Preconditions;

public final class OnboardingComponent implements OnboardingComponent2 {
	private final OnboardingModule moduleA;

	private final SettingsModule repositoryModule;

	private final AppComponent appComponent;

	private final OnboardingComponent self = this;

	/**
	 * No initialize step follows: every dependency is made on demand in the create methods.
	 */
	private OnboardingComponent(OnboardingModule moduleAParam, SettingsModule repositoryModuleParam, AppComponent appComponentParam){
	  this.moduleA = moduleAParam;
	  this.repositoryModule = repositoryModuleParam;
	  this.appComponent = appComponentParam;

	}

	public static OnboardingComponentBuilder builder(){
	  return new OnboardingComponentBuilder();
	}

	/**
	 * Called once per presenter, so each presenter gets its own OnboardingActions and its own
	 * loading flag.
	 */
	private OnboardingActions createOnboardingClient(){
	  return TimerFactory.provide(moduleA, createLoadingFlag(), Preconditions.checkNotNullFromComponent(appComponent.authStore()));
	}

	private OnboardingGetStartedPresenter createOnboardingRunner(){
	  return DetailFactory.provide(moduleA, createOnboardingClient());
	}

	private OnboardingPagerPresenter createOnboardingTracker(){
	  return SummaryFactory.provide(moduleA, createOnboardingClient());
	}

	private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance){
	  WidgetInjector.injectWidget(instance, createOnboardingTracker());
	  return instance;
	}

	private OnboardingGetStartedActivity injectGetStartedActivity(OnboardingGetStartedActivity instance){
	  DependencyInjector.injectDependency(instance, createOnboardingRunner());
	  return instance;
	}

	private OnboardingPreferences<Boolean> createLoadingFlag(){
	  // AlertFlagFactory.provide is called anew each time, with repositoryModule and the parent's
	  // context().
	  return AlertFlagFactory.provide(repositoryModule, Preconditions.checkNotNullFromComponent(appComponent.context()));
	}

	@Override
	public void inject(OnboardingActivity instance){
	  injectOnboardingActivity(instance);
	}

	@Override
	public void injectGetStarted(OnboardingGetStartedActivity instance){
	  injectGetStartedActivity(instance);
	}

	public static final class OnboardingComponentBuilder {
	  private OnboardingModule moduleA;

	  private SettingsModule repositoryModule;

	  private AppComponent appComponent;

	  private OnboardingComponentBuilder(){
	  }

	  /**
	   * Both modules are always created here, since the builder offers no way to set them; build
	   * returns the component typed as OnboardingComponent2.
	   */
	  public OnboardingComponent2 build(){
	    if (moduleA == null) {
	      this.moduleA = new OnboardingModule();
	    }
	    if (repositoryModule == null) {
	      this.repositoryModule = new SettingsModule();
	    }
	    Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
	    return new OnboardingComponent(moduleA, repositoryModule, appComponent);
	  }

	  public OnboardingComponentBuilder appComponent(AppComponent appComponent){
	    this.appComponent = Preconditions.checkNotNull(appComponent);
	    return this;
	  }
	}
}
