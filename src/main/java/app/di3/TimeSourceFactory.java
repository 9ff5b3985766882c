package app.di3;

import android.content.Context;

import app.work.repository.StringSetting;

/**
 * Supplies a StringSetting from AppModule.provideSecureStore. It shares its type with
 * TimeProviderFactory's output, so only its position at the injection site distinguishes it.
 */
public final class TimeSourceFactory implements xc.b_2<StringSetting> {
  private final AppModule module;

  private final yc.a_2<Context> contextProvider;

  public TimeSourceFactory(AppModule module, yc.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static TimeSourceFactory create(AppModule module, yc.a_2<Context> contextProvider) {
    return new TimeSourceFactory(module, contextProvider);
  }

  public static StringSetting proxyProvideTimeSource(AppModule instance, Context context) {
    return xc.d_2.e(instance.provideSecureStore(context));
  }

  @Override
  public StringSetting get() {
    return proxyProvideTimeSource(module, contextProvider.get());
  }
}
