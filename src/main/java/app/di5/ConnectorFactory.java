/*
 * Supplies a FileUpdateInfoMapper from SyncModule2.provideSyncFactory, which takes no arguments;
 * both the instance path and the static path pass the result through Preconditions.e.
 */
package app.di5;

import app.sync.FileUpdateInfoMapper;
import dagger.internal.Factory;
import app.di.provider.Preconditions;

public final class ConnectorFactory implements Factory<FileUpdateInfoMapper> {
  private final SyncModule2 module;

  public ConnectorFactory(SyncModule2 module) {
    this.module = module;
  }

  @Override
  public FileUpdateInfoMapper get() {
    return Preconditions.e(module.provideSyncFactory());
  }

  public static FileUpdateInfoMapper provide(SyncModule2 module) {
    return Preconditions.e(module.provideSyncFactory());
  }
}
