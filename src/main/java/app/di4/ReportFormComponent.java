/*
 * Supplies the call dialog's presenter. The builder requires an app component, and the component
 * itself needs nothing else.
 */
package app.di4;

import app.di.AppComponent;
import app.di.provider.Preconditions;

import injection.CallFragment;

import presentation.CallPresenter;

/**
 * The call/message dialog's component: a presenter of its own for each dialog.
 */
public final class ReportFormComponent implements NotificationComponent {

    private ReportFormComponent(AppComponent appComponent) {
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(CallFragment callFragment) {
        // A CallPresenter is constructed directly with no arguments, so each fragment injected
        // gets its own instance, even through the same component.
        callFragment.presenter = new CallPresenter();
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public NotificationComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new ReportFormComponent(appComponent);
        }
    }
}
