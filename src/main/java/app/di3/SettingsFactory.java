/*
 * Supplies the ae.c_2 value that NetworkModule.provideSettings obtains through ae.c_2.c(). The
 * factory has no other dependency and stores nothing.
 */
package app.di3;

public final class SettingsFactory implements xc.b_2<ae.c_2> {
  private final NetworkModule networkModule;

  public SettingsFactory(NetworkModule networkModule) {
    this.networkModule = networkModule;
  }

  public static SettingsFactory create(NetworkModule networkModule) {
    return new SettingsFactory(networkModule);
  }

  public static ae.c_2 proxyProvideSettings(NetworkModule instance) {
    return xc.d_2.e(instance.provideSettings());
  }

  @Override
  public ae.c_2 get() {
    return proxyProvideSettings(networkModule);
  }
}
