/*
 * Saves an edited note through the repository's setNumber only when isDifferent reports a change
 * from the original. It always shows the edited content as saved on view2, both of which come from
 * ContentPresenter.
 */
package app.work2;

import app.invoice.edit.ContentPresenter;

import com.briratro.work.data.model.WorkInfo;

public class WorkStatusListener extends ContentPresenter {

    private app.contracts.InvoiceContract repository;

    public WorkStatusListener(app.contracts.InvoiceContract repository) {
        this.repository = repository;
    }

    @Override
    public void saveNote(WorkInfo workInfo, String originalNote, String editContent) {
        if (isDifferent(originalNote, editContent)) {
            repository.setNumber(workInfo.getWorkPk(), editContent);
        }
        view2.showNoteSaved(editContent);
    }
}
