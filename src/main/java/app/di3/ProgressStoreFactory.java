/*
 * Offers a static route to AppModule.provideBooleanStore; the module and Context come in as
 * arguments because this class keeps no fields.
 */
package app.di3;

import android.content.Context;

import dagger.internal.Factory;
import app.di.provider.Preconditions;
import app.work.repository.OnboardingPreferences;

public final class ProgressStoreFactory implements Factory<OnboardingPreferences<Boolean>> {
    public static OnboardingPreferences<Boolean> proxyProvide(AppModule instance, Context context) {
        // The module's result goes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(instance.provideBooleanStore(context));
    }

    @Override
    public OnboardingPreferences<Boolean> get() {
        throw new UnsupportedOperationException();
    }
}
