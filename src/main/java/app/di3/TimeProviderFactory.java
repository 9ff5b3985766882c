package app.di3;

import android.content.Context;

import app.work.repository.StringSetting;

/**
 * Supplies a StringSetting from AppModule.provideSettingsStore. TimeSourceFactory yields the
 * same type from provideSecureStore, so the compiler cannot tell the two apart when wiring.
 */
public final class TimeProviderFactory implements xc.b_2<StringSetting> {
  private final AppModule module;

  private final yc.a_2<Context> contextProvider;

  public TimeProviderFactory(AppModule module, yc.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static TimeProviderFactory create(
      AppModule module, yc.a_2<Context> contextProvider) {
    return new TimeProviderFactory(module, contextProvider);
  }

  public static StringSetting proxyProvideTimeProvider(AppModule instance, Context context) {
    return xc.d_2.e(instance.provideSettingsStore(context));
  }

  @Override
  public StringSetting get() {
    return proxyProvideTimeProvider(module, contextProvider.get());
  }
}
