/*
 * Edits the text of a note for a work item. setupViews injects dependencies through the component
 * holder, and setupViews3 then prefills the field, wires the buttons and the text watcher, and
 * attaches itself to the presenter. Save hands the presenter the work item, the original text and
 * the edited text, while cancel and every edit are forwarded as events. The presenter answers
 * through the view methods, which toggle the save button, close the screen and hide the keyboard.
 */
package editnote.ui;

import android.text.Editable;
import android.widget.EditText;

import com.briratro.work.ThorApplication;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.ui.common.widget.EditButtonsView;

import app.base.ui.BaseActivity;
import app.di4.DetailsEditComponent;
import app.platform.UiUtils;
import app.util2.SimpleTextWatcher;

import editnote.EditNotePresenter;

public class EditNoteActivity extends BaseActivity implements EditNoteView, EditButtonsView.EditButtonsListener {

    public EditButtonsView editButtons;
    public EditText editText;

    public String text;
    public WorkInfo workItem;

    public EditNotePresenter presenter5;

    @Override
    public void onSave() {
        String newText = editText.getText().toString();
        presenter5.saveNote(this.workItem, this.text, newText);
    }

    @Override
    protected void setupViews() {
        DetailsEditComponent.DetailsEditComponentHolder.get(ThorApplication.getInstance().getAppComponent()).inject(this);
    }

    public void setupViews3() {
        editButtons.setOnEditButtonsClick(this);
        // The text is set before the watcher is added, so the prefill fires no change event. text
        // must be non-null for the cursor to be placed at its end.
        editText.setText(text);
        editText.setSelection(text.length());
        editText.addTextChangedListener(textWatcher);
        presenter5.attachView(this);
    }

    @Override
    public void showNoteSaved(String str) {
        finishScreen();
        hideKeyboard();
    }

    private void hideKeyboard() {
        UiUtils.hideKeyboard(getCurrentFocus(), this);
    }

    @Override
    public void hideProgress() {
        editButtons.setSaveButtonVisible(false);
    }

    @Override
    public void finishScreen() {
        finish();
    }

    @Override
    public void onCancel() {
        presenter5.onCancelClicked();
    }

    @Override
    public void showProgress() {
        editButtons.setSaveButtonVisible(true);
    }

    private final SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            presenter5.onTextChanged();
        }
    };
}
