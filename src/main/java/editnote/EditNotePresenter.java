package editnote;

import com.briratro.work.data.model.WorkInfo;

import editnote.ui.EditNoteView;

/**
 * Note editor presenter: the first text change shows the save button, saving stores a changed
 * note and closes the editor, cancelling closes it unchanged.
 */
public interface EditNotePresenter {

    void attachView(EditNoteView view);

    void onTextChanged();

    void saveNote(WorkInfo work, String originalText, String newText);

    void onCancelClicked();
}
