// Stand-in: alias of dagger.internal.Preconditions (dagger 2.56.2); checkProvidesReturn = checkNotNullFromProvides.
package app.di.provider;

import dagger.internal.Preconditions;

public final class ProvisionChecks {

    private ProvisionChecks() {
    }

    public static <T> T checkProvidesReturn(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }
}
