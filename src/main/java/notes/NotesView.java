/*
 * The screen operations NotesEditFragmentBase implements: note text, empty state, loading, and
 * opening the editor.
 */
package notes;

public interface NotesView {

    void setEmptyVisible(boolean visible);

    void setNoteText(String note);

    void openNoteEditor();

    void showLoading();

    void hideLoading();


}
