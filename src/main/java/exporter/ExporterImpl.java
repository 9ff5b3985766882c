/*
 * Implements Exporter2 by passing every call straight to the Logger2 store given to the
 * constructor, returning its results unchanged. No method adds logic, caching or error handling,
 * so any failure or null comes from that store. The other two constructor arguments are kept in
 * fields, but none of the methods shown here reads them.
 */
package exporter;

import app.data.updates.JobDetailsStatusUpdatesDao;
import app.db.Exporter2;
import app.work.repository.JobDetailsRepository;
import app.work.repository.Logger2;

import com.briratro.work.data.record.WorkRecord;

import java.util.List;

/**
 * The work records store as the job lists use it; each call goes to the store given.
 */
public class ExporterImpl implements Exporter2 {

    /**
     * Receives each of the interface's calls.
     */
    private final Logger2 workRecords;
    private final JobDetailsRepository jobDetailsRepository;
    private final JobDetailsStatusUpdatesDao statusUpdatesDao;

    public ExporterImpl(Logger2 workRecords, JobDetailsRepository jobDetailsRepository,
                        JobDetailsStatusUpdatesDao statusUpdatesDao) {
        this.workRecords = workRecords;
        this.jobDetailsRepository = jobDetailsRepository;
        this.statusUpdatesDao = statusUpdatesDao;
    }

    @Override
    public void saveRecords(List<WorkRecord> records) {
        // The whole list goes to the store in one call; what happens on an empty or null list is
        // up to the store.
        workRecords.saveRecords(records);
    }

    @Override
    public WorkRecord findByPk(String pk) {
        return workRecords.findByPk(pk);
    }

    @Override
    public WorkRecord findByJobId(long jobId) {
        return workRecords.findByJobId(jobId);
    }

    @Override
    public List<WorkRecord> findAll() {
        return workRecords.findAll();
    }

    /**
     * Each delete variant is forwarded with no arguments, so any range it covers is decided
     * entirely by the store.
     */
    @Override
    public void deleteScheduledUntil() {
        workRecords.deleteScheduledUntil();
    }

    @Override
    public void deleteScheduledBetween() {
        workRecords.deleteScheduledBetween();
    }

    @Override
    public void deleteScheduledSpan() {
        workRecords.deleteScheduledSpan();
    }

    @Override
    public void deleteScheduledBefore() {
        workRecords.deleteScheduledBefore();
    }

    @Override
    public void deleteUnscheduled() {
        workRecords.deleteUnscheduled();
    }
}
