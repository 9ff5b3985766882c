package app.di4;

import ae.c_2;

import app.base.ui.ActivityPresenter;
import app.base.ui.BaseActivityPresenter;
import app.di.AppComponent;
import app.di.provider.Preconditions;

/**
 * BaseActivity's component: a presenter of its own for each activity, and the app's event bus.
 */
public final class SyncComponent implements AppComponentHolder {

    private SyncComponent(AppComponent appComponent) {
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public c_2 getStatusComponent() {
        return c_2.c();
    }

    @Override
    public ActivityPresenter getSyncComponent() {
        return new BaseActivityPresenter();
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public AppComponentHolder build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new SyncComponent(appComponent);
        }
    }
}
