package app.di2;

import app.contracts.CompletedWorkContract;
import app.invoice.edit.PartValidator;
import app.itemvalidation.ItemValidator;
import app.work.repository.StringSetting;
import app.invoice.edit.PartEditPresenter;

public final class DriverProvider implements xc.b_2<PartEditPresenter> {
  /**
   * Builds the PartEditPresenter via DataModule.providePartEditContract. Validator, work
   * contract, setting and item validator are passed in the order received.
   */
  public static PartEditPresenter provide(DataModule module, PartValidator validator, CompletedWorkContract workContract, StringSetting setting, ItemValidator itemValidator) {
    return xc.d_2.e(module.providePartEditContract(validator, workContract, setting, itemValidator));
  }
}
