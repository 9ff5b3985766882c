/*
 * Supplies an EditNotePresenter from DataModule.provideEditNotePresenter, which takes the
 * FieldUpdater as its only input.
 */
package app.di2;

import app.fieldupdates.FieldUpdater;
import editnote.EditNotePresenter;

public final class VehicleProvider implements xc.b_2<EditNotePresenter> {
  public static EditNotePresenter provide(DataModule module, FieldUpdater fieldUpdater) {
    return xc.d_2.e(module.provideEditNotePresenter(fieldUpdater));
  }
}
