/*
 * Note editor that shows its initial note text and, when the note is saved, returns the text with
 * its row position as an OK result.
 */
package com.briratro.work.ui.details.billing;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import editnote.ui.EditNoteActivity;

public class NoteEditActivity extends EditNoteActivity {

    TextView noteView;

    String noteText;
    int position;

    @Override
    public void setupViews3() {
        super.setupViews3();
        noteView.setVisibility(View.VISIBLE);
        noteView.setText(noteText);
    }

    @Override
    public void showNoteSaved(String noteText) {
        Intent intent = new Intent();
        // These keys match what BillingPreviewFragment.onActivityResult reads.
        intent.putExtra("new_text", noteText);
        intent.putExtra("position", this.position);
        setResult(RESULT_OK, intent);
        finish();
    }
}
