/*
 * get() reads the config from configProvider and passes it to provideBackend. provideBackend
 * builds the value with SchedulerModule.schedulerConfig and passes it, with a message about null
 * returns, to xc.d_2.c. create is a static shorthand for the constructor.
 */
package transport.scheduling;

public final class BackendProvider implements xc.b_2<v9.d_2> {
    private final yc.a_2<y9.a_2> configProvider;

    public BackendProvider(yc.a_2<y9.a_2> configProvider) {
        this.configProvider = configProvider;
    }

    public static v9.d_2 provideBackend(y9.a_2 config) {
        return xc.d_2.c(SchedulerModule.schedulerConfig(config), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static BackendProvider create(yc.a_2<y9.a_2> configProvider) {
        return new BackendProvider(configProvider);
    }

    @Override
    public v9.d_2 get() {
        return provideBackend(configProvider.get());
    }
}
