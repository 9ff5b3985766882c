/*
 * Supplies the ClockInOutFactory returned by ClockInOutModule.provideClockInOutFactory, with no
 * other inputs; get and provide differ only in being called on an instance or statically.
 */
package app.di5;

import com.briratro.work.data.record.clockinout.ClockInOutFactory;

import dagger.internal.Factory;
import app.di.provider.Preconditions;

public final class ClockInOutFactoryProvider implements Factory<ClockInOutFactory> {
    private final ClockInOutModule module;

    public ClockInOutFactoryProvider(ClockInOutModule module) {
        this.module = module;
    }

    @Override
    public ClockInOutFactory get() {
        return Preconditions.e(module.provideClockInOutFactory());
    }

    public static ClockInOutFactory provide(ClockInOutModule module) {
        return Preconditions.e(module.provideClockInOutFactory());
    }
}
