/*
 * Builds a DefaultScheduler from five providers: executor, transport registry, transport, event
 * store and uploader. create is a static shorthand for the constructor and takes the arguments in
 * the same order. Nothing is cached, so each get() reads every provider again and builds a
 * separate scheduler with whatever those providers return at that moment.
 */
package transport.scheduling;

import java.util.concurrent.Executor;

import scheduling.p_2;

public final class DefaultSchedulerFactory implements xc.b_2<DefaultScheduler> {
    private final yc.a_2<Executor> executorProvider;
    private final yc.a_2<r9.e_2> registryProvider;
    private final yc.a_2<p_2> transportProvider;
    private final yc.a_2<w9.c_2> storeProvider;
    private final yc.a_2<x9.a_2> uploaderProvider;

    public DefaultSchedulerFactory(
            yc.a_2<Executor> executorProvider,
            yc.a_2<r9.e_2> registryProvider,
            yc.a_2<p_2> transportProvider,
            yc.a_2<w9.c_2> storeProvider,
            yc.a_2<x9.a_2> uploaderProvider) {
        this.executorProvider = executorProvider;
        this.registryProvider = registryProvider;
        this.transportProvider = transportProvider;
        this.storeProvider = storeProvider;
        this.uploaderProvider = uploaderProvider;
    }

    public static DefaultSchedulerFactory create(
            yc.a_2<Executor> executorProvider,
            yc.a_2<r9.e_2> registryProvider,
            yc.a_2<p_2> transportProvider,
            yc.a_2<w9.c_2> storeProvider,
            yc.a_2<x9.a_2> uploaderProvider) {
        return new DefaultSchedulerFactory(
                executorProvider,
                registryProvider,
                transportProvider,
                storeProvider,
                uploaderProvider);
    }

    @Override
    public DefaultScheduler get() {
        return new DefaultScheduler(
                executorProvider.get(),
                registryProvider.get(),
                transportProvider.get(),
                storeProvider.get(),
                uploaderProvider.get());
    }
}
