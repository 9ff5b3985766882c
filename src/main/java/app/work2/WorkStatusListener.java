package app.work2;

import app.contracts.InvoiceRepository;
import app.invoice.edit.ContentPresenter;

import com.briratro.work.data.model.WorkInfo;

public class WorkStatusListener extends ContentPresenter {

    private InvoiceRepository repository;

    public WorkStatusListener(InvoiceRepository repository) {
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
