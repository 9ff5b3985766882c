package app.di3;

import android.content.Context;

import app.work.repository.StringSetting;

/**
 * Supplies a StringSetting from AppComponent.provideSecureStore. It shares its type with
 * TimeProviderFactory's output, so only its position at the injection site distinguishes it.
 */
public final class TimeSourceFactory implements xc.b_2<StringSetting> {
  private final AppComponent module;

  private final yc.a_2<Context> contextProvider;

  public TimeSourceFactory(AppComponent module, yc.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static TimeSourceFactory create(AppComponent module, yc.a_2<Context> contextProvider) {
    return new TimeSourceFactory(module, contextProvider);
  }

  public static StringSetting proxyProvideTimeSource(AppComponent instance, Context context) {
    return xc.d_2.e(instance.provideSecureStore(context));
  }

  @Override
  public StringSetting get() {
    return proxyProvideTimeSource(module, contextProvider.get());
  }
}
