/*
 * Stores a job's details as a parent JobDetailsRecord with link rows to files, photos, equipment,
 * parts and signatures, plus StatusEventRecord rows keyed by the parent pk. Changes are reported
 * through one relay per observable class. Public mutators hand their work to addTransaction, and
 * each transaction body passes its DatabaseWrapper down to every saveModel and deleteModel call. A
 * full save through saveDetails first deletes all children of the pk and then inserts them again.
 * It then re-queries each child kind and publishes the results. Each publish sends a (pk, list)
 * entry holding the full current list, and observeRecords lets a caller watch one class for one
 * pk.
 */
package app.data.repository;

import app.util2.JobPkParser;

import app.util2.CommonUtils;

import app.work.repository.JobDetailsRepository;

import sql.Db;

import com.briratro.work.data.model.WorkType;

import com.briratro.work.data.model.details.CustomField;
import com.briratro.work.data.model.details.Equipment;
import com.briratro.work.data.model.details.EquipmentAdapter;
import com.briratro.work.data.model.details.File;
import com.briratro.work.data.model.details.JobDetails;
import com.briratro.work.data.model.details.Part;
import com.briratro.work.data.model.details.PartAdapter;
import com.briratro.work.data.model.details.Signature;
import com.briratro.work.data.model.details.SignatureAdapter;
import com.briratro.work.data.model.details.StatusEvent;
import com.briratro.work.data.record.JobDetailsRecord;
import com.briratro.work.data.record.JobDetailsRecord_Equipment;
import com.briratro.work.data.record.JobDetailsRecord_Equipment_Table;
import com.briratro.work.data.record.JobDetailsRecord_File;
import com.briratro.work.data.record.JobDetailsRecord_File_Table;
import com.briratro.work.data.record.JobDetailsRecord_Part;
import com.briratro.work.data.record.JobDetailsRecord_Part_Table;
import com.briratro.work.data.record.JobDetailsRecord_Photo;
import com.briratro.work.data.record.JobDetailsRecord_Photo_Table;
import com.briratro.work.data.record.JobDetailsRecord_Signature;
import com.briratro.work.data.record.JobDetailsRecord_Signature_Table;
import com.briratro.work.data.record.JobDetailsRecord_Table;
import com.briratro.work.data.record.details.StatusEventRecord;
import com.briratro.work.data.record.details.StatusEventRecord_Table;
import com.raizlabs.android.dbflow.config.c_2;

import persistence.DatabaseWrapper;

import fe.f_2;

import stream.Collectors;

import stream.ListBuilder;

import subjects.Relay;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Abstract only because saveCustomFields is left to subclasses. Querying, saving, deleting,
 * transactions and the delegate are inherited rather than declared here.
 */
public abstract class JobDetailsStore extends BaseDao implements JobDetailsRepository {

  /**
   * Only these classes can be observed, and observeRecords throws IllegalArgumentException for any
   * other. Every publish call in this class uses one of them, so subjectFor finds a relay for
   * each. Equipment, Part and Signature appear as model classes rather than link-record classes
   * because those are the element types of their published lists.
   */
  private final static List<Class> observableRecords = Arrays.asList(JobDetailsRecord.class,
      JobDetailsRecord_Photo.class, Equipment.class, Part.class, JobDetailsRecord_File.class,
      Signature.class, StatusEventRecord.class);

  /**
   * Filled once in the constructor and not changed afterwards, so each listed class maps to
   * exactly one relay for the life of the store.
   */
  private final Map<Class, Relay> subjectsByClass = new HashMap<>();

  protected JobDetailsStore(c_2 database) {
    super(database);
    // one subject per observable record type
    for (int i = 0, observableRecordsSize = observableRecords.size(); i < observableRecordsSize;
         i++) {
      Class recordClass = observableRecords.get(i);
      subjectsByClass.put(recordClass, Relay.create());
    }
  }

  /**
   * A null timeline saves nothing. saveChildren has already removed this pk's old
   * StatusEventRecord rows, so these rows replace the earlier timeline instead of adding to it.
   */
  private void saveStatusEvents(JobDetailsRecord record, JobDetails jobDetails,
                                DatabaseWrapper database) {
    if (jobDetails.timeline != null) {
      for (StatusEvent timeline : jobDetails.timeline) {
        saveModel(StatusEventRecord.create(timeline, record.getPk()), database);
      }
    }
  }

  /**
   * If no JobDetailsRecord has this pk, nothing is saved or published. Otherwise, after the link
   * row is saved, all parts for the pk are read again and published newest id first, as getParts
   * sorts them.
   */
  private void savePartRecord(String jobPk, Part part, DatabaseWrapper database) {
    JobDetailsRecord record = findRecord(jobPk);
    if (record != null) {
      JobDetailsRecord_Part record_part = new JobDetailsRecord_Part();
      record_part.setJobDetailsRecord(record);
      record_part.setPart(part);
      saveModel(record_part, database);
      publish(Part.class, jobPk, getParts(jobPk));
    }
  }

  /**
   * Works like savePartRecord, but it publishes the JobDetailsRecord_Photo link rows themselves
   * rather than File models, because the photo relay is keyed by the link-record class.
   */
  private void savePhotoRecord(String jobPk, File file, DatabaseWrapper database) {
    JobDetailsRecord record = findRecord(jobPk);
    if (record != null) {
      JobDetailsRecord_Photo record_photo = new JobDetailsRecord_Photo();
      record_photo.setFile(file);
      record_photo.setJobDetailsRecord(record);
      saveModel(record_photo, database);
      publish(JobDetailsRecord_Photo.class, jobPk, queryList(JobDetailsRecord_Photo.class,
          JobDetailsRecord_Photo_Table.jobDetailsRecord_pk.equalTo(jobPk)));
    }
  }

  private void saveSignatureRecord(String jobPk, Signature signature, DatabaseWrapper database) {
    JobDetailsRecord record = findRecord(jobPk);
    if (record != null) {
      JobDetailsRecord_Signature record_signature = new JobDetailsRecord_Signature();
      record_signature.setSignature(signature);
      record_signature.setJobDetailsRecord(record);
      saveModel(record_signature, database);
      publish(Signature.class, jobPk, getSignatures(jobPk));
    }
  }

  /**
   * The owning pk is read before anything is deleted, since the link row is the only route from a
   * part id back to its job. The Part model goes first, then the link row. A part with no link row
   * or no parent record is left untouched.
   */
  private void deletePartById(Integer partId, DatabaseWrapper database) {
    JobDetailsRecord_Part record_part = findPartRecord(partId);
    if (record_part != null && record_part.getJobDetailsRecord() != null) {
      String pk = record_part.getJobDetailsRecord().getPk();
      deleteModel(record_part.getPart(), database);
      deleteModel(record_part, database);
      publish(Part.class, pk, getParts(pk));
    }
  }

  /**
   * The photo's File is deleted only when the link row holds one. The link row is always deleted,
   * and then the job's remaining photo link rows are published.
   */
  private void deletePhotoById(Long fileId, DatabaseWrapper database) {
    JobDetailsRecord_Photo record_photo = findPhotoRecord(fileId);
    if (record_photo != null) {
      String pk = record_photo.getJobDetailsRecord().getPk();
      if (record_photo.getFile() != null) {
        deleteModel(record_photo.getFile(), database);
      }
      deleteModel(record_photo, database);
      publish(JobDetailsRecord_Photo.class, pk, queryList(JobDetailsRecord_Photo.class,
          JobDetailsRecord_Photo_Table.jobDetailsRecord_pk.equalTo(pk)));
    }
  }

  /**
   * Observers of JobDetailsRecord receive the parent as a one-element list for its pk.
   */
  private void saveRecordOnly(JobDetailsRecord parent, DatabaseWrapper database) {
    saveModel(parent, database);
    publish(JobDetailsRecord.class, parent.getPk(), Collections.singletonList(parent));
  }

  /**
   * Runs as one transaction: replace all children, publish every child kind under the key from
   * getFormattedWorkType, then republish parts under the JOB pk. That last step is needed because
   * saveParts may have linked parts to that record instead of to the parent.
   */
  private void saveJobDetails(JobDetailsRecord parent, JobDetails jobDetails,
                              DatabaseWrapper database) {
    saveChildren(parent, jobDetails, database);
    publishRecords(jobDetails.getFormattedWorkType());
    publishParts(jobDetails);
  }

  /**
   * Sets lastSync to the current epoch milliseconds and saves the record. An unknown pk is ignored
   * and nothing is published.
   */
  private void touchRecord(String jobPk, DatabaseWrapper database) {
    JobDetailsRecord parent = findRecord(jobPk);
    if (parent != null) {
      parent.lastSync = System.currentTimeMillis();
      saveModel(parent, database);
      publish(JobDetailsRecord.class, parent.getPk(), Collections.singletonList(parent));
    }
  }

  /**
   * The photo list is republished whenever the link row exists, even when setPhotoDisplayName
   * skips it because it has no file.
   */
  private void updatePhotoName(Long fileId, String displayName, DatabaseWrapper database) {
    JobDetailsRecord_Photo photo = findPhotoRecord(fileId);
    if (photo != null) {
      String pk = photo.getJobDetailsRecord().getPk();
      setPhotoDisplayName(displayName, photo, database);
      publish(JobDetailsRecord_Photo.class, pk, queryList(JobDetailsRecord_Photo.class,
          JobDetailsRecord_Photo_Table.jobDetailsRecord_pk.equalTo(pk)));
    }
  }

  /**
   * A jobId of zero or below publishes nothing. For jobId 42 the key is
   * JobPkParser.createPk(WorkType.JOB, 42), the same key saveChildren used when it cleared parts.
   */
  private void publishParts(JobDetails jobDetails) {
    if (jobDetails.jobId > 0) {
      String jobPk = JobPkParser.createPk(WorkType.JOB, jobDetails.jobId);
      publish(Part.class, jobPk, getParts(jobPk));
    }
  }

  /**
   * Re-queries every child kind for pk so observers see what saveChildren wrote. The parent
   * JobDetailsRecord relay is not published here; saveRecordOnly does that.
   */
  private void publishRecords(String pk) {
    publish(Equipment.class, pk, getEquipment(pk));
    publish(Part.class, pk, getParts(pk));
    publish(Signature.class, pk, getSignatures(pk));
    publish(StatusEventRecord.class, pk, getTimeline(pk));
    publish(JobDetailsRecord_File.class, pk, queryList(JobDetailsRecord_File.class,
        JobDetailsRecord_File_Table.jobDetailsRecord_pk.equalTo(pk)));
    publish(JobDetailsRecord_Photo.class, pk, queryList(JobDetailsRecord_Photo.class,
        JobDetailsRecord_Photo_Table.jobDetailsRecord_pk.equalTo(pk)));
  }

  /**
   * The photo's own File object is changed in place and set back before the link row is saved. A
   * photo without a file is left unchanged.
   */
  private void setPhotoDisplayName(String displayName, JobDetailsRecord_Photo photo,
                                   DatabaseWrapper database) {
    File file = photo.getFile();
    if (file != null) {
      file.setDisplayName(displayName);
      photo.setFile(file);
      saveModel(photo, database);
    }
  }

  /**
   * Deletes every equipment link row for pk within the caller's transaction. It then passes the
   * Equipment and link classes to delegate.deleteRelated, joined on equipment_id against the
   * equipment id.
   */
  private void deleteEquipmentFor(String pk, DatabaseWrapper database) {
    ListBuilder.of(queryList(JobDetailsRecord_Equipment.class,
        JobDetailsRecord_Equipment_Table.jobDetailsRecord_pk.equalTo(pk))).forEach(
        equipment -> deleteEquipmentRecord(database, equipment));
    delegate.deleteRelated(Equipment.class, JobDetailsRecord_Equipment.class,
        JobDetailsRecord_Equipment_Table.equipment_id.combine(EquipmentAdapter.idProperty));
  }

  /**
   * Clears both file and photo link rows for pk. The closing delegate.deleteFilesWithPhotos call,
   * unlike the other delegate calls, takes no pk.
   */
  private void deleteFilesFor(String pk, DatabaseWrapper database) {
    ListBuilder.of(queryList(JobDetailsRecord_File.class,
        JobDetailsRecord_File_Table.jobDetailsRecord_pk.equalTo(pk))).forEach(
        file -> deleteFileRecord(database, file));
    ListBuilder.of(queryList(JobDetailsRecord_Photo.class,
        JobDetailsRecord_Photo_Table.jobDetailsRecord_pk.equalTo(pk))).forEach(
        photo -> deletePhotoRecord(database, photo));
    delegate.deleteFilesWithPhotos();
  }

  //Must pass database, saveJobDetails is transactional
  private void deletePartsFor(String pk, DatabaseWrapper database) {
    // saveChildren also calls this with the JOB pk built from jobId, not only with the parent pk.
    ListBuilder.of(queryList(JobDetailsRecord_Part.class,
        JobDetailsRecord_Part_Table.jobDetailsRecord_pk.equalTo(pk))).forEach(
        part -> deletePartRecord(database, part));
    delegate.deleteRelated(Part.class, JobDetailsRecord_Part.class,
        JobDetailsRecord_Part_Table.part_id.combine(PartAdapter.idProperty));
  }

  private void deleteSignaturesFor(String pk, DatabaseWrapper database) {
    ListBuilder.of(queryList(JobDetailsRecord_Signature.class,
        JobDetailsRecord_Signature_Table.jobDetailsRecord_pk.equalTo(pk))).forEach(
        signature -> deleteSignatureRecord(database, signature));
    delegate.deleteRelated(Signature.class, JobDetailsRecord_Signature.class,
        JobDetailsRecord_Signature_Table.signature_id.combine(SignatureAdapter.idProperty));
  }

  /**
   * Only the StatusEventRecord rows whose jobPk matches are removed. No delegate cleanup follows,
   * unlike parts, signatures and equipment.
   */
  private void deleteStatusEventsFor(String pk, DatabaseWrapper database) {
    ListBuilder.of(queryList(StatusEventRecord.class, StatusEventRecord_Table.jobPk.equalTo(pk))).forEach(
        record -> deleteTimelineRecord(database, record));
  }

  /**
   * Matches the id column against the given record's jobId. When no row matches, it builds a
   * record from newStatus, gives it the JOB pk and returns it without saving it here.
   */
  private JobDetailsRecord findOrCreateRecord(JobDetailsRecord jobDetailsRecord,
                                              JobDetails newStatus) {
    JobDetailsRecord record = querySingle(JobDetailsRecord.class,
        JobDetailsRecord_Table.id.equalTo(jobDetailsRecord.getJobId()));
    if (record == null) {
      record = JobDetailsRecord.createFrom(newStatus);
      record.setPk(JobPkParser.createPk(WorkType.JOB, record.getJobId()));
    }
    return record;
  }

  /**
   * Subclass hook, called once for each equipment item that has custom fields, with the work-type
   * key, the equipment id and its fields. It receives no DatabaseWrapper.
   */
  public abstract void saveCustomFields(String pk, Long id, List<CustomField> customFields);

  /**
   * Each equipment item gets its own link row. Its custom fields are keyed by
   * getFormattedWorkType, not by the parent pk.
   */
  private void saveEquipment(JobDetailsRecord parent, JobDetails jobDetails, DatabaseWrapper database) {
    if (jobDetails.equipment != null) {
      for (Equipment equipment : jobDetails.equipment) {
        JobDetailsRecord_Equipment record_equipment = new JobDetailsRecord_Equipment();
        record_equipment.setJobDetailsRecord(parent);
        record_equipment.setEquipment(equipment);
        saveModel(record_equipment, database);
        if (equipment.getCustomFields() != null) {
          saveCustomFields(jobDetails.getFormattedWorkType(), equipment.getId(), equipment.getCustomFields());
        }
      }
    }
  }

  private void saveFiles(JobDetailsRecord parent, JobDetails jobDetails, DatabaseWrapper database) {
    if (jobDetails.files != null) {
      for (File entry : jobDetails.files) {
        JobDetailsRecord_File record_file = new JobDetailsRecord_File();
        record_file.setFile(entry);
        record_file.setJobDetailsRecord(parent);
        saveModel(record_file, database);
      }
    }
  }

  /**
   * When the parent has a nonzero jobId, each part is linked to the record from findOrCreateRecord
   * instead of the parent, and that lookup runs once per part. With jobId 0, parts link straight
   * to the parent.
   */
  private void saveParts(JobDetailsRecord parent, JobDetails jobDetails, DatabaseWrapper database) {
    if (jobDetails.parts != null) {
      for (Part part : jobDetails.parts) {
        JobDetailsRecord_Part record_part = new JobDetailsRecord_Part();
        if (hasJobId(parent)) {
          record_part.setJobDetailsRecord(findOrCreateRecord(parent, jobDetails));
        } else {
          record_part.setJobDetailsRecord(parent);
        }
        record_part.setPart(part);
        saveModel(record_part, database);
      }
    }
  }

  /**
   * Zero means no job id. Any other value, negative included, counts as set.
   */
  private boolean hasJobId(JobDetailsRecord parent) { return parent.getJobId() != 0; }

  private void savePhotos(JobDetailsRecord parent, JobDetails jobDetails, DatabaseWrapper database) {
    if (jobDetails.photos != null) {
      for (File file : jobDetails.photos) {
        JobDetailsRecord_Photo record_photo = new JobDetailsRecord_Photo();
        record_photo.setFile(file);
        record_photo.setJobDetailsRecord(parent);
        saveModel(record_photo, database);
      }
    }
  }

  private void saveSignatures(JobDetailsRecord parent, JobDetails jobDetails, DatabaseWrapper database) {
    if (jobDetails.signatures != null) {
      for (Signature signature : jobDetails.signatures) {
        JobDetailsRecord_Signature record_signature = new JobDetailsRecord_Signature();
        record_signature.setJobDetailsRecord(parent);
        record_signature.setSignature(signature);
        saveModel(record_signature, database);
      }
    }
  }

  /**
   * The id is checked at once by CommonUtils.requireAll, while the lookup and delete wait for the
   * transaction.
   */
  @Override public void removePhoto(final Long fileId) {
    CommonUtils.requireAll(fileId);
    addTransaction(database -> deletePhotoById(fileId, database));
  }

  /**
   * Counts photo link rows for jobPk with a direct query, outside any transaction.
   */
  @Override public long countPhotos(String jobPk) {
    return Db.selectCount()
        .from(JobDetailsRecord_Photo.class)
        .where(JobDetailsRecord_Photo_Table.jobDetailsRecord_pk.equalTo(jobPk))
        .count();
  }

  @Override public JobDetailsRecord_File findFileById(Long fileId) {
    CommonUtils.requireAll(fileId);
    return Db.select()
        .from(JobDetailsRecord_File.class)
        .where(JobDetailsRecord_File_Table.file_id.equalTo(fileId))
        .querySingle();
  }

  /**
   * Each emission is a (pk, list) entry for the class. The lambdas keep only entries whose key
   * contentEquals jobPk and map each to its list, so a caller sees full lists for its own job
   * only.
   */
  @Override public <T> f_2<List<T>> observeRecords(String jobPk, Class<T> recordClass) {
    if (observableRecords.contains(recordClass)) {
      return subjectFor(recordClass).observe()
          .m(pair -> pair.getKey().contentEquals(jobPk))
          .q(Map.Entry::getValue);
    } else {
      throw new IllegalArgumentException("The record must be in the list of observableRecords");
    }
  }

  @Override public void setPhotoName(final Long fileId, final String displayName) {
    CommonUtils.requireAll(fileId);
    addTransaction(database -> updatePhotoName(fileId, displayName, database));
  }

  @Override public List<Signature> getSignatures(String jobPk) {
    return ListBuilder.of(queryList(JobDetailsRecord_Signature.class,
        JobDetailsRecord_Signature_Table.jobDetailsRecord_pk.equalTo(jobPk))).map(
        JobDetailsRecord_Signature::getSignature)
        .filter(Objects::nonNull)
        .collect(Collectors.toList());
  }

  /**
   * Despite the parameter name, the value is matched against jobDetailsRecord_pk, so callers pass
   * a pk.
   */
  @Override public List<Equipment> getEquipment(String jobId) {
    return ListBuilder.of(queryList(JobDetailsRecord_Equipment.class,
        JobDetailsRecord_Equipment_Table.jobDetailsRecord_pk.equalTo(jobId))).map(
        JobDetailsRecord_Equipment::getEquipment)
        .filter(Objects::nonNull)
        .collect(Collectors.toList());
  }

  @Override public void removePart(final Integer partId) {
    CommonUtils.requireAll(partId);
    addTransaction(database -> deletePartById(partId, database));
  }

  @Override public long countFiles(String jobPk) {
    return Db.selectCount()
        .from(JobDetailsRecord_File.class)
        .where(JobDetailsRecord_File_Table.jobDetailsRecord_pk.equalTo(jobPk))
        .count();
  }

  /**
   * Link rows whose part is null are dropped, and the rest are sorted by id descending: ids 3, 7,
   * 5 come back as 7, 5, 3.
   */
  @Override public List<Part> getParts(String jobId) {
    return ListBuilder.of(queryList(JobDetailsRecord_Part.class,
        JobDetailsRecord_Part_Table.jobDetailsRecord_pk.equalTo(jobId))).map(
        JobDetailsRecord_Part::getPart)
        .filter(Objects::nonNull)
        .sorted((p1, p2) -> p2.getId().compareTo(p1.getId()))
        .collect(Collectors.toList());
  }

  @Override public List<StatusEventRecord> getTimeline(String jobId) {
    return ListBuilder.of(queryList(StatusEventRecord.class, StatusEventRecord_Table.jobPk.equalTo(jobId))).filter(
        Objects::nonNull).collect(Collectors.toList());
  }

  @Override public List<File> getFiles(String jobPk) {
    return ListBuilder.of(queryList(JobDetailsRecord_File.class,
        JobDetailsRecord_File_Table.jobDetailsRecord_pk.equalTo(jobPk))).map(
        JobDetailsRecord_File::getFile)
        .filter(Objects::nonNull)
        .collect(Collectors.toList());
  }

  /**
   * Removes every child kind for pk, in the caller's transaction. The parent row itself is not
   * deleted here.
   */
  void deleteChildren(final String pk, DatabaseWrapper database) {
    deleteFilesFor(pk, database);
    deletePartsFor(pk, database);
    deleteSignaturesFor(pk, database);
    deleteEquipmentFor(pk, database);
    deleteStatusEventsFor(pk, database);
  }

  @Override public Part findPart(Integer partId) {
    CommonUtils.requireAll(partId);
    return Db.select().from(Part.class).where(PartAdapter.idProperty.equalTo(partId)).querySingle();
  }

  /**
   * deletePartById uses this link row to get from a part id back to its owning job.
   */
  public JobDetailsRecord_Part findPartRecord(Integer partId) {
    CommonUtils.requireAll(partId);
    return Db.select()
        .from(JobDetailsRecord_Part.class)
        .where(JobDetailsRecord_Part_Table.part_id.equalTo(partId))
        .querySingle();
  }

  /**
   * Makes two separate addTransaction calls on the same parent object. saveRecord hands over the
   * parent save and its publish first, and the replacement of the children comes second.
   */
  @Override public void saveDetails(JobDetails jobDetails) {
    JobDetailsRecord parent = JobDetailsRecord.createFrom(jobDetails);
    saveRecord(parent);
    addTransaction(database -> saveJobDetails(parent, jobDetails, database));
  }

  @Override public boolean hasRecord(String pk) {
    return Db.selectCount()
        .from(JobDetailsRecord.class)
        .where(JobDetailsRecord_Table.pk.equalTo(pk))
        .count() > 0;
  }

  @Override public JobDetailsRecord_Photo findPhotoRecord(Long fileId) {
    CommonUtils.requireAll(fileId);
    return Db.select()
        .from(JobDetailsRecord_Photo.class)
        .where(JobDetailsRecord_Photo_Table.file_id.equalTo(fileId))
        .querySingle();
  }

  /**
   * Runs in the caller's transaction. The event is added to the in-memory timeline and saved only
   * when contains finds no equal record, so duplicate detection rests on StatusEventRecord
   * equality. The timeline is republished even when nothing was added, but an unknown pk returns
   * before publishing.
   */
  @Override public void addStatusEvent(String pk, StatusEvent event, DatabaseWrapper database) {
    JobDetailsRecord parent = findRecord(pk);
    if (parent == null) {
      return;
    }
    List<StatusEventRecord> list = parent.getTimeline();
    StatusEventRecord jdStatus = StatusEventRecord.create(event, pk);
    if (!list.contains(jdStatus)) {
      list.add(jdStatus);
      saveModel(jdStatus, database);
    }
    publish(StatusEventRecord.class, pk, getTimeline(pk));
  }

  /**
   * Deleting before inserting makes a save replace the child set instead of merging with it. When
   * the record has a jobId, parts under the JOB pk are cleared too, because saveParts links parts
   * to that record; parts are saved last.
   */
  void saveChildren(JobDetailsRecord jobDetailsRecord, JobDetails newStatus, DatabaseWrapper database) {
    deleteChildren(jobDetailsRecord.getPk(), database);
    if (hasJobId(jobDetailsRecord)) {
      String id = JobPkParser.createPk(WorkType.JOB, jobDetailsRecord.getJobId());
      deletePartsFor(id, database);
    }
    saveFiles(jobDetailsRecord, newStatus, database);
    savePhotos(jobDetailsRecord, newStatus, database);
    saveEquipment(jobDetailsRecord, newStatus, database);
    saveSignatures(jobDetailsRecord, newStatus, database);
    saveStatusEvents(jobDetailsRecord, newStatus, database);
    saveParts(jobDetailsRecord, newStatus, database);
  }

  @Override public List<File> getPhotos(String jobId) {
    return ListBuilder.of(queryList(JobDetailsRecord_Photo.class,
        JobDetailsRecord_Photo_Table.jobDetailsRecord_pk.equalTo(jobId))).map(
        JobDetailsRecord_Photo::getFile)
        .filter(Objects::nonNull)
        .collect(Collectors.toList());
  }

  private void deleteEquipmentRecord(DatabaseWrapper database, JobDetailsRecord_Equipment insert) {
    deleteModel(insert, database);
  }

  private void deleteFileRecord(DatabaseWrapper database, JobDetailsRecord_File file) {
    deleteModel(file, database);
  }

  private void deletePhotoRecord(DatabaseWrapper database, JobDetailsRecord_Photo photo) {
    deleteModel(photo, database);
  }

  private void deletePartRecord(DatabaseWrapper database, JobDetailsRecord_Part part) {
    deleteModel(part, database);
  }

  private void deleteSignatureRecord(DatabaseWrapper database, JobDetailsRecord_Signature s) {
    deleteModel(s, database);
  }

  private void deleteTimelineRecord(DatabaseWrapper database, StatusEventRecord item) {
    deleteModel(item, database);
  }

  /**
   * Wraps pk and items as one entry and pushes it to the type's relay, where observeRecords
   * subscribers filter on the pk.
   */
  private <T> void publish(Class<T> type, String pk, List<T> items) {
    subjectFor(type).onNext(newEntry(pk, items));
  }

  private <T> AbstractMap.SimpleEntry<String, List<T>> newEntry(String pk, List<T> items) {
    return new AbstractMap.SimpleEntry<>(pk, items);
  }

  /**
   * Returns null for a class outside observableRecords. The raw map value reaches the typed return
   * through an unchecked conversion.
   */
  private <T> Relay<Map.Entry<String, List<T>>> subjectFor(Class<T> type) {
    return subjectsByClass.get(type);
  }

  /**
   * Inside the transaction the part is dropped unless a JobDetailsRecord already exists for pk.
   */
  @Override public void savePart(final String pk, final Part part) {
    addTransaction(database -> savePartRecord(pk, part, database));
  }

  @Override public JobDetailsRecord findRecord(String pk) {
    return querySingle(JobDetailsRecord.class, JobDetailsRecord_Table.pk.equalTo(pk));
  }

  @Override public void markSynced(final String pk) {
    addTransaction(database -> touchRecord(pk, database));
  }

  @Override public void saveSignature(final String pk, final Signature signature) {
    addTransaction(database -> saveSignatureRecord(pk, signature, database));
  }

  /**
   * saveDetails calls this as its first step. The save and the publish both happen inside the
   * transaction.
   */
  @Override public void saveRecord(JobDetailsRecord record) {
    addTransaction(database -> saveRecordOnly(record, database));
  }

  @Override public void savePhoto(final String pk, final File file) {
    addTransaction(database -> savePhotoRecord(pk, file, database));
  }
}
