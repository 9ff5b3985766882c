package worker;

import com.briratro.work.data.model.Contact;
import com.briratro.work.data.record.JobDetailsRecord;

import m8.JobDetailsMapper;

/**
 * The job overview as its presenter fills it: labels, the mapped details, the record, the field
 * worker of a past job and the status button.
 */
public interface WorkerView {

    void setCodeLabel(int labelRes);

    void setDescriptionLabel(int labelRes);

    void showDetails(JobDetailsMapper.Details details);

    void showJobRecord(JobDetailsRecord record);

    void setWorkerName(String name);

    void showContact(Contact contact);

    void showStatusButton();

    void hideStatusButton();
}
