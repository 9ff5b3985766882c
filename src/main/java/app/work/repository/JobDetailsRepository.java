/*
 * Declares the stored state of jobs behind one store: the details record keyed by job pk, and
 * per-job lists of equipment, files, photos, parts, signatures, timeline events and custom fields.
 * Readers take a job pk or id string, or a numeric id for a single file, photo, part or custom
 * field. The two observe methods return streams of a job's records of one class or of one owner's
 * custom fields, and the observe-named defaults build on the first.
 */
package app.work.repository;

import com.briratro.work.data.model.details.CustomField;
import com.briratro.work.data.model.details.Equipment;
import com.briratro.work.data.model.details.File;
import com.briratro.work.data.model.details.JobDetails;
import com.briratro.work.data.model.details.Part;
import com.briratro.work.data.model.details.Signature;
import com.briratro.work.data.model.details.StatusEvent;
import com.briratro.work.data.model.details.WorkOwnerType;
import com.briratro.work.data.record.JobDetailsRecord;
import com.briratro.work.data.record.JobDetailsRecord_File;
import com.briratro.work.data.record.JobDetailsRecord_Photo;
import com.briratro.work.data.record.details.CustomFieldRecord;
import com.briratro.work.data.record.details.StatusEventRecord;

import a0.d_2;
import fe.f_2;
import persistence.DatabaseWrapper;

import java.util.List;

/**
 * The stored details of jobs: the details record itself, its equipment, files, photos, parts,
 * signatures, status timeline and custom fields. Callers reach several operations under more than
 * one name; the default methods hand those names on to the one operation.
 */
public interface JobDetailsRepository {

    JobDetailsRecord findRecord(String pk);

    boolean hasRecord(String pk);

    /**
     * Takes the JobDetails model, while saveRecord takes an already built JobDetailsRecord; the
     * save overloads below split the same way.
     */
    void saveDetails(JobDetails jobDetails);

    void saveRecord(JobDetailsRecord record);

    void markSynced(String pk);

    <T> f_2<List<T>> observeRecords(String jobPk, Class<T> recordClass);

    List<Equipment> getEquipment(String jobId);

    List<File> getFiles(String jobPk);

    long countFiles(String jobPk);

    JobDetailsRecord_File findFileById(Long fileId);

    List<File> getPhotos(String jobId);

    long countPhotos(String jobPk);

    JobDetailsRecord_Photo findPhotoRecord(Long fileId);

    void savePhoto(String pk, File file);

    void setPhotoName(Long fileId, String displayName);

    void removePhoto(Long fileId);

    List<Part> getParts(String jobId);

    Part findPart(Integer partId);

    void savePart(String pk, Part part);

    void removePart(Integer partId);

    List<Signature> getSignatures(String jobPk);

    void saveSignature(String pk, Signature signature);

    List<StatusEventRecord> getTimeline(String jobId);

    /**
     * Unlike the other writes, the caller supplies the DatabaseWrapper to write through, and
     * saveStatusEvent passes it on unchanged.
     */
    void addStatusEvent(String pk, StatusEvent event, DatabaseWrapper database);

    List<CustomFieldRecord> getCustomFields(WorkOwnerType owner, String jobPk);

    List<CustomFieldRecord> getEquipmentCustomFields(String jobPk, Long equipmentId);

    CustomFieldRecord getCustomField(WorkOwnerType owner, Long customFieldId, String jobPk);

    void saveCustomFields(WorkOwnerType owner, String jobPk, List<CustomField> customFields);

    void updateCustomField(CustomFieldRecord customField);

    void deleteCustomField(CustomFieldRecord customField);

    /**
     * Emits the custom fields of the given owner and job pk each time they change.
     */
    f_2<List<CustomFieldRecord>> observeCustomFields(d_2<WorkOwnerType, String> key);

    /**
     * All six readers from here to getWork return findRecord's result for the same pk, so a change
     * to how a record is found belongs in findRecord alone.
     */
    default JobDetailsRecord getJobDetails(String pk) {
        return findRecord(pk);
    }

    default JobDetailsRecord get(String pk) {
        return findRecord(pk);
    }

    default JobDetailsRecord findByPk(String pk) {
        return findRecord(pk);
    }

    default JobDetailsRecord findByJobPk(String pk) {
        return findRecord(pk);
    }

    default JobDetailsRecord getWorkRecord(String pk) {
        return findRecord(pk);
    }

    default JobDetailsRecord getWork(String pk) {
        return findRecord(pk);
    }

    default boolean hasDetails(String pk) {
        return hasRecord(pk);
    }

    /**
     * save is overloaded: a JobDetails goes to saveDetails and a JobDetailsRecord to saveRecord,
     * so a bare null argument matches both and fails to compile without a cast.
     */
    default void save(JobDetails jobDetails) {
        saveDetails(jobDetails);
    }

    default void saveJobDetails(JobDetails jobDetails) {
        saveDetails(jobDetails);
    }

    default void save(JobDetailsRecord record) {
        saveRecord(record);
    }

    /**
     * update writes the same way as save(JobDetailsRecord); an existing record has no separate
     * path.
     */
    default void update(JobDetailsRecord record) {
        saveRecord(record);
    }

    default void markFetched(String pk) {
        markSynced(pk);
    }

    /**
     * Returns observeRecords' stream as it is, with no scheduler added, unlike observeAll.
     */
    default <T> f_2<List<T>> observeChanges(String jobPk, Class<T> recordClass) {
        return observeRecords(jobPk, recordClass);
    }

    default <T> f_2<List<T>> observeRecord(String jobPk, Class<T> recordClass) {
        return observeRecords(jobPk, recordClass);
    }

    default <T> f_2<List<T>> observeAll(String jobPk, Class<T> recordClass) {
        // The parts screen's stream: records saved by the sync jobs reach it on the main thread.
        return observeRecords(jobPk, recordClass).s(he.a_2.b());
    }

    /**
     * Lookups of a single file or photo take the Long file id, not the job pk.
     */
    default JobDetailsRecord_File getFile(Long fileId) {
        return findFileById(fileId);
    }

    default List<File> getPhotoFiles(String jobId) {
        return getPhotos(jobId);
    }

    default JobDetailsRecord_Photo getPhoto(Long fileId) {
        return findPhotoRecord(fileId);
    }

    default void updatePhotoDisplayName(Long fileId, String displayName) {
        setPhotoName(fileId, displayName);
    }

    default void deletePhoto(Long fileId) {
        removePhoto(fileId);
    }

    /**
     * getAll returns only the job's parts, keyed by job id.
     */
    default List<Part> getAll(String jobId) {
        return getParts(jobId);
    }

    /**
     * Part ids are Integer, unlike the Long ids of files and photos.
     */
    default Part getPartById(Integer partId) {
        return findPart(partId);
    }

    default void deletePart(Integer partId) {
        removePart(partId);
    }

    default List<StatusEventRecord> getStatusEvents(String jobId) {
        return getTimeline(jobId);
    }

    default void saveStatusEvent(String pk, StatusEvent event, DatabaseWrapper database) {
        addStatusEvent(pk, event, database);
    }
}
