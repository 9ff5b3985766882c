/*
 * Supplies a FileRepository by resolving a PathProvider and passing it to
 * NetworkModule.provideHttpClient, which wraps it in a new FileManager. The PathProvider it needs
 * is the type DeviceInfoFactory supplies.
 */
package app.di3;

import app.files.FileRepository;
import app.files.PathProvider;

public final class HttpClientFactory implements xc.b_2<FileRepository> {
  private final NetworkModule networkModule;

  private final yc.a_2<PathProvider> deviceInfoProvider;

  public HttpClientFactory(
      NetworkModule networkModule, yc.a_2<PathProvider> deviceInfoProvider) {
    this.networkModule = networkModule;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static HttpClientFactory create(
      NetworkModule networkModule, yc.a_2<PathProvider> deviceInfoProvider) {
    return new HttpClientFactory(networkModule, deviceInfoProvider);
  }

  public static FileRepository proxyProvideHttpClient(
      NetworkModule instance, PathProvider deviceInfo) {
    return xc.d_2.e(instance.provideHttpClient(deviceInfo));
  }

  @Override
  public FileRepository get() {
    // Each call builds a new FileManager around the PathProvider resolved for that call.
    return proxyProvideHttpClient(networkModule, deviceInfoProvider.get());
  }
}
