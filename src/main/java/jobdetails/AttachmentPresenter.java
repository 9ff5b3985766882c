package jobdetails;

import app.contracts.JobDetailsEditor;
import app.work.repository.Repository;

import com.briratro.work.data.model.Work;
import com.briratro.work.data.model.WorkType;

import wc.a_2;

/**
 * The details presenter of a past job opened from another job's past-jobs tab. The caller's work
 * type and state are handed to the editor, which applies them to the job shown.
 */
public class AttachmentPresenter extends JobDetailsPresenter2 {

    private final JobDetailsEditor editor;

    public AttachmentPresenter(a_2<Repository> repository, JobDetailsEditor editor) {
        super(repository, editor);
        this.editor = editor;
    }

    public void setWorkStatus(WorkType callerWorkType, Work.WorkState callerWorkTypeStatus) {
        editor.applyUpdate(callerWorkType, callerWorkTypeStatus);
    }
}
