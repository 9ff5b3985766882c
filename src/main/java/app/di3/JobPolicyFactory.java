/*
 * Supplies the custom fields updates store through AppModule.provideJobPolicy, which needs no
 * dependencies.
 */
package app.di3;

import dagger.internal.Factory;
import app.di.provider.Preconditions;
import updates.CustomFieldsUpdatesDao;

public final class JobPolicyFactory implements Factory<CustomFieldsUpdatesDao> {
    private final AppModule module;

    public JobPolicyFactory(AppModule module) {
        this.module = module;
    }

    public static JobPolicyFactory create(AppModule module) {
        return new JobPolicyFactory(module);
    }

    public static CustomFieldsUpdatesDao proxyProvide(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideJobPolicy());
    }

    @Override
    public CustomFieldsUpdatesDao get() {
        // Each get() builds a new CustomFieldsUpdateStore.
        return proxyProvide(module);
    }
}
