/*
 * Sets the presenter5 field of an EditNoteActivity from outside the activity.
 */
package editnote.ui;

import editnote.EditNotePresenter;

public final class EditNoteActivityInjector {

  public static void injectPresenter(EditNoteActivity o, EditNotePresenter presenter) {

    o.presenter5 = presenter;
  }
}
