/*
 * Calls a presenter makes to close the edit screen or report a saved note.
 */
package editnote.ui;

import app.base.BaseView;

public interface EditNoteView extends BaseView {

  void finishScreen();

  void showNoteSaved(String message);
}
