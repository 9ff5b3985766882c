/*
 * Wires the help screen's presenter by chaining two HelpModule providers over the app component's
 * auth store. A builder that requires the app component creates the module.
 */
package app.di4;

import com.briratro.work.ui.help.HelpActivity;

import app.di.AppComponent;
import app.di.provider.Preconditions;
import app.di2.HelpModule;

/**
 * The help screen's component: its presenter over the help gateway, which reports to the app's
 * analytics.
 */
public final class HelpActivityComponent implements HelpComponent {

    private final HelpModule helpModule;

    private final AppComponent appComponent;

    private HelpActivityComponent(HelpModule helpModule, AppComponent appComponent) {
        this.helpModule = helpModule;
        this.appComponent = appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(HelpActivity target) {
        // The auth store goes to provideHelpGateway first, then its result goes to
        // provideHelpContentGateway, and that value becomes the presenter; the chain runs again on
        // each inject.
        target.presenter = helpModule.provideHelpContentGateway(
                helpModule.provideHelpGateway(Preconditions.checkComponentReturn(appComponent.authStore())));
    }

    public static final class Builder {
        private HelpModule helpModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public HelpComponent build() {
            // The builder has no setter for helpModule, so this branch always runs and each
            // component gets its own module.
            if (helpModule == null) {
                this.helpModule = new HelpModule();
            }
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new HelpActivityComponent(helpModule, appComponent);
        }
    }
}
