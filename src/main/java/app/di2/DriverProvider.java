package app.di2;

import app.contracts.CompletedWorkContract;
import app.invoice.edit.PartValidator;
import app.itemvalidation.ItemValidator;
import app.work.repository.StringSetting;
import presenters.PickerFieldPresenter;

public final class DriverProvider implements xc.b_2<PickerFieldPresenter> {
  /**
   * Builds the PickerFieldPresenter via DataModule.provideFieldPresenter. Validator, work
   * contract, setting and item validator are passed in the order received.
   */
  public static PickerFieldPresenter provide(DataModule module, PartValidator validator, CompletedWorkContract workContract, StringSetting setting, ItemValidator itemValidator) {
    return xc.d_2.e(module.provideFieldPresenter(validator, workContract, setting, itemValidator));
  }
}
