/*
 * Supplies a PathProvider: each get() resolves a Context and asks NetworkModule.provideDeviceInfo
 * for one, and that method builds a new DefaultPathProvider around the Context.
 */
package app.di3;

import android.content.Context;

import app.files.PathProvider;

public final class DeviceInfoFactory implements xc.b_2<PathProvider> {
  private final NetworkModule networkModule;

  private final yc.a_2<Context> contextProvider;

  public DeviceInfoFactory(NetworkModule networkModule, yc.a_2<Context> contextProvider) {
    this.networkModule = networkModule;
    this.contextProvider = contextProvider;
  }

  public static DeviceInfoFactory create(
      NetworkModule networkModule, yc.a_2<Context> contextProvider) {
    return new DeviceInfoFactory(networkModule, contextProvider);
  }

  public static PathProvider proxyProvideDeviceInfo(
      NetworkModule instance, Context context) {
    return xc.d_2.e(instance.provideDeviceInfo(context));
  }

  @Override
  public PathProvider get() {
    // This factory keeps nothing, and provideDeviceInfo uses new on every call, so every get()
    // constructs another DefaultPathProvider.
    return proxyProvideDeviceInfo(networkModule, contextProvider.get());
  }
}
