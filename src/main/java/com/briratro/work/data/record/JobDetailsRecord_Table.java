/*
 * Maps JobDetailsRecord objects to and from rows of the `JobDetailsRecord` SQLite table through
 * DBFlow's ModelAdapter. Static Property fields name the 33 columns for query building. The bind
 * methods write a record's fields into insert and update statements or ContentValues in one fixed
 * column order, turning nested objects, dates and the boolean into storable values and enums into
 * their names; loadFromCursor reverses this by column name. The text column pk is the primary key,
 * billing details are linked by foreign key, and every insert, save, update and delete is repeated
 * on the record's status timeline. The SQL strings, bind positions and ALL_COLUMN_PROPERTIES share
 * one column order and must change together.
 */
package com.briratro.work.data.record;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import query.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.briratro.work.data.model.Address;
import com.briratro.work.data.model.Contact;
import com.briratro.work.data.model.Coordinates;
import com.briratro.work.data.model.JobPriority;
import com.briratro.work.data.model.Status;
import com.briratro.work.data.model.WorkType;
import com.briratro.work.data.record.converter.AddressDBFlowConverter;
import com.briratro.work.data.record.converter.ContactDBFlowConverter;
import com.briratro.work.data.record.converter.CoordinatesDBFlowConverter;
import com.briratro.work.data.record.converter.StatusDBFlowConverter;
import com.briratro.work.data.record.details.StatusEventRecord;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.b_2;

import query.field.ConvertedProperty;
import query.field.Property;
import query.field.PropertyRef;
import query.field.TypedProperty;

import database.DatabaseStatement;
import database.DatabaseWrapper;
import database.FlowCursor;

import java.util.Date;

import converter.DateConverter;
import converter.TypeConverter2;

public final class JobDetailsRecord_Table extends ModelAdapter<JobDetailsRecord> {
   /**
    * Converter instances come from the DatabaseHolder in the constructor. The bind and load
    * methods use them directly, and the static ConvertedProperty sources reach them through a cast
    * instance of this class.
    */
   private final AddressDBFlowConverter addressConverter;
   private final ContactDBFlowConverter contactConverter;
   private final CoordinatesDBFlowConverter coordinatesConverter;
   private final DateConverter dateConverter;
   /**
    * Primary-key column, stored as TEXT. It is the only column in getPrimaryConditionClause and in
    * the WHERE part of the delete and update statements.
    */
   public static final Property<String> pk = new Property(JobDetailsRecord.class, "pk");
   /**
    * id, jobId and lastSync map to primitive long fields, so they are bound with bindLong and can
    * never be written as NULL.
    */
   public static final Property<Long> id = new Property(JobDetailsRecord.class, "id");
   public static final Property<Long> jobId = new Property(JobDetailsRecord.class, "jobId");
   public static final Property<String> code = new Property(JobDetailsRecord.class, "code");
   public static final Property<Integer> typeId = new Property(JobDetailsRecord.class, "typeId");
   public static final Property<String> type = new Property(JobDetailsRecord.class, "type");
   /**
    * The converter is not held statically. The source casts the object returned for the model
    * class to this adapter and reads its statusConverter field, so the converter only has to exist
    * once a constructed adapter is reachable.
    */
   public static final ConvertedProperty<String, Status> status = new ConvertedProperty(JobDetailsRecord.class, "status", true, new ConvertedProperty.TypeConverterSource() {
      public TypeConverter2 getTypeConverter(Class<?> modelClass) {
         return ((JobDetailsRecord_Table)FlowManager.f(modelClass)).statusConverter;
      }
   });
   public static final Property<Boolean> isPaused = new Property(JobDetailsRecord.class, "isPaused");
   /**
    * Stored as the enum constant's name in a TEXT column. There is no converter; the bind methods
    * call name() and loadFromCursor calls JobPriority.valueOf.
    */
   public static final TypedProperty<String, JobPriority> priority = new TypedProperty(JobDetailsRecord.class, "priority");
   public static final Property<String> clientName = new Property(JobDetailsRecord.class, "clientName");
   /**
    * Contact, address and coordinates are each kept as one TEXT value produced by their own
    * converter.
    */
   public static final ConvertedProperty<String, Contact> contact = new ConvertedProperty(JobDetailsRecord.class, "contact", true, new ConvertedProperty.TypeConverterSource() {
      public TypeConverter2 getTypeConverter(Class<?> modelClass) {
         return ((JobDetailsRecord_Table)FlowManager.f(modelClass)).contactConverter;
      }
   });
   public static final ConvertedProperty<String, Address> address = new ConvertedProperty(JobDetailsRecord.class, "address", true, new ConvertedProperty.TypeConverterSource() {
      public TypeConverter2 getTypeConverter(Class<?> modelClass) {
         return ((JobDetailsRecord_Table)FlowManager.f(modelClass)).addressConverter;
      }
   });
   public static final ConvertedProperty<String, Coordinates> coordinates = new ConvertedProperty(JobDetailsRecord.class, "coordinates", true, new ConvertedProperty.TypeConverterSource() {
      public TypeConverter2 getTypeConverter(Class<?> modelClass) {
         return ((JobDetailsRecord_Table)FlowManager.f(modelClass)).coordinatesConverter;
      }
   });
   /**
    * All five Date columns share the single dateConverter and are stored as INTEGER values of type
    * Long.
    */
   public static final ConvertedProperty<Long, Date> scheduledStartDateTime = new ConvertedProperty(JobDetailsRecord.class, "scheduledStartDateTime", true, new ConvertedProperty.TypeConverterSource() {
      public TypeConverter2 getTypeConverter(Class<?> modelClass) {
         return ((JobDetailsRecord_Table)FlowManager.f(modelClass)).dateConverter;
      }
   });
   public static final ConvertedProperty<Long, Date> scheduledFinishDateTime = new ConvertedProperty(JobDetailsRecord.class, "scheduledFinishDateTime", true, new ConvertedProperty.TypeConverterSource() {
      public TypeConverter2 getTypeConverter(Class<?> modelClass) {
         return ((JobDetailsRecord_Table)FlowManager.f(modelClass)).dateConverter;
      }
   });
   public static final ConvertedProperty<Long, Date> actualStartDateTime = new ConvertedProperty(JobDetailsRecord.class, "actualStartDateTime", true, new ConvertedProperty.TypeConverterSource() {
      public TypeConverter2 getTypeConverter(Class<?> modelClass) {
         return ((JobDetailsRecord_Table)FlowManager.f(modelClass)).dateConverter;
      }
   });
   public static final ConvertedProperty<Long, Date> actualFinishDateTime = new ConvertedProperty(JobDetailsRecord.class, "actualFinishDateTime", true, new ConvertedProperty.TypeConverterSource() {
      public TypeConverter2 getTypeConverter(Class<?> modelClass) {
         return ((JobDetailsRecord_Table)FlowManager.f(modelClass)).dateConverter;
      }
   });
   /**
    * Stored as the WorkType constant's name, handled the same way as priority.
    */
   public static final TypedProperty<String, WorkType> workType = new TypedProperty(JobDetailsRecord.class, "workType");
   public static final Property<String> specialInstructions = new Property(JobDetailsRecord.class, "specialInstructions");
   public static final Property<Integer> numberOfJobCustomFields = new Property(JobDetailsRecord.class, "numberOfJobCustomFields");
   public static final Property<Integer> numberOfClientCustomFields = new Property(JobDetailsRecord.class, "numberOfClientCustomFields");
   public static final Property<Integer> numberOfSiteCustomFields = new Property(JobDetailsRecord.class, "numberOfSiteCustomFields");
   public static final Property<Integer> numberOfPastJobs = new Property(JobDetailsRecord.class, "numberOfPastJobs");
   public static final Property<String> completionNotes = new Property(JobDetailsRecord.class, "completionNotes");
   public static final Property<Long> lastSync = new Property(JobDetailsRecord.class, "lastSync");
   public static final Property<String> description = new Property(JobDetailsRecord.class, "description");
   public static final Property<String> clientAccountType = new Property(JobDetailsRecord.class, "clientAccountType");
   public static final Property<Long> clientId = new Property(JobDetailsRecord.class, "clientId");
   public static final Property<String> clientCode = new Property(JobDetailsRecord.class, "clientCode");
   public static final Property<Long> siteId = new Property(JobDetailsRecord.class, "siteId");
   public static final Property<String> siteName = new Property(JobDetailsRecord.class, "siteName");
   public static final ConvertedProperty<Long, Date> createdDateTime = new ConvertedProperty(JobDetailsRecord.class, "createdDateTime", true, new ConvertedProperty.TypeConverterSource() {
      public TypeConverter2 getTypeConverter(Class<?> modelClass) {
         return ((JobDetailsRecord_Table)FlowManager.f(modelClass)).dateConverter;
      }
   });
   /**
    * Holds only the pk of the linked BillingDetailsRecord. The bind methods take it from
    * record.billingDetails.pk, and loadFromCursor uses it to query the full object.
    */
   public static final Property<String> billingDetails_pk = new Property(JobDetailsRecord.class, "billingDetails_pk");
   /**
    * It is declared after the static properties, but it is set in the constructor like the other
    * four converters.
    */
   private final StatusDBFlowConverter statusConverter;
   /**
    * Assigned in the static block at the end of the class, in the same column order as the SQL
    * strings.
    */
   public static final PropertyRef[] ALL_COLUMN_PROPERTIES;

   /**
    * Each cast throws ClassCastException if the holder registered a converter of another class for
    * that model type. It also throws if the lookup returns something unexpected, so this adapter
    * relies on these five specific converter classes.
    */
   public JobDetailsRecord_Table(DatabaseHolder holder, DatabaseDefinition definition) {
      super(definition);
      this.coordinatesConverter = (CoordinatesDBFlowConverter)holder.getTypeConverterForClass(Coordinates.class);
      this.dateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
      this.statusConverter = (StatusDBFlowConverter)holder.getTypeConverterForClass(Status.class);
      this.addressConverter = (AddressDBFlowConverter)holder.getTypeConverterForClass(Address.class);
      this.contactConverter = (ContactDBFlowConverter)holder.getTypeConverterForClass(Contact.class);
   }

   public final Property getProperty(String columnName) {
      // Names are compared in backtick-quoted form, so a caller passing "status" or "`status`"
      // reaches the "`status`" case.
      String quotedName = QueryBuilder.quoteIfNeeded(columnName);
      switch(quotedName) {
      case "`status`":
         return status;
      case "`clientAccountType`":
         return clientAccountType;
      case "`jobId`":
         return jobId;
      case "`code`":
         return code;
      case "`type`":
         return type;
      case "`billingDetails_pk`":
         return billingDetails_pk;
      case "`typeId`":
         return typeId;
      case "`completionNotes`":
         return completionNotes;
      case "`scheduledFinishDateTime`":
         return scheduledFinishDateTime;
      case "`clientCode`":
         return clientCode;
      case "`clientName`":
         return clientName;
      case "`workType`":
         return workType;
      case "`numberOfClientCustomFields`":
         return numberOfClientCustomFields;
      case "`actualFinishDateTime`":
         return actualFinishDateTime;
      case "`coordinates`":
         return coordinates;
      case "`actualStartDateTime`":
         return actualStartDateTime;
      case "`description`":
         return description;
      case "`id`":
         return id;
      case "`pk`":
         return pk;
      case "`specialInstructions`":
         return specialInstructions;
      case "`createdDateTime`":
         return createdDateTime;
      case "`lastSync`":
         return lastSync;
      case "`clientId`":
         return clientId;
      case "`priority`":
         return priority;
      case "`numberOfPastJobs`":
         return numberOfPastJobs;
      case "`scheduledStartDateTime`":
         return scheduledStartDateTime;
      case "`isPaused`":
         return isPaused;
      case "`address`":
         return address;
      case "`numberOfSiteCustomFields`":
         return numberOfSiteCustomFields;
      case "`siteId`":
         return siteId;
      case "`contact`":
         return contact;
      case "`siteName`":
         return siteName;
      case "`numberOfJobCustomFields`":
         return numberOfJobCustomFields;
      // Any name that is not one of the 33 columns ends here, including a correct name with
      // different letter case, because the switch compares strings exactly.
      default:
         throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table\'s column");
      }
   }

   /**
    * The delete statement has a single placeholder, the pk in its WHERE clause, so only position 1
    * is bound.
    */
   public final void bindToDeleteStatement(DatabaseStatement statement, JobDetailsRecord record) {
      statement.bindStringOrNull(1, record.pk);
   }

   /**
    * The start offset shifts every position, so the caller can place these 33 values after
    * bindings of its own. With start 0 the positions 1 through 33 line up with the placeholders of
    * getCompiledStatementQuery.
    */
   public final void bindToInsertStatement(DatabaseStatement statement, JobDetailsRecord record, int start) {
      statement.bindStringOrNull(start + 1, record.pk);
      statement.bindLong(start + 2, record.id);
      statement.bindLong(start + 3, record.jobId);
      statement.bindStringOrNull(start + 4, record.code);
      // typeId is boxed, so bindNumberOrNull writes SQL NULL when it is absent, unlike the
      // primitive id and jobId above.
      statement.bindNumberOrNull(start + 5, record.typeId);
      statement.bindStringOrNull(start + 6, record.type);
      // The status converter is called only for a non-null status, so a null status always becomes
      // a NULL column and the converter never sees null here.
      Status status = record.status;
      String statusValue = null;
      if(status != null) {
         statusValue = this.statusConverter.getDBValue(status);
      }

      statement.bindStringOrNull(start + 7, statusValue);
      // The boolean is stored as INTEGER 1 or 0. loadFromCursor reads it back with getBoolean and
      // treats a missing or NULL column as false.
      long pausedValue;
      if(record.isPaused) {
         pausedValue = 1L;
      } else {
         pausedValue = 0L;
      }

      statement.bindLong(start + 8, pausedValue);
      // Only the constant name is stored. If a constant is later renamed, rows holding the old
      // name make valueOf throw on load, and loadFromCursor then sets priority to null.
      JobPriority priority = record.priority;
      String priorityValue = null;
      if(priority != null) {
         priorityValue = record.priority.name();
      }

      statement.bindStringOrNull(start + 9, priorityValue);
      statement.bindStringOrNull(start + 10, record.clientName);
      Contact contact = record.contact;
      String contactValue = null;
      if(contact != null) {
         contactValue = this.contactConverter.getDBValue(contact);
      }

      statement.bindStringOrNull(start + 11, contactValue);
      Address address = record.address;
      String addressValue = null;
      if(address != null) {
         addressValue = this.addressConverter.getDBValue(address);
      }

      statement.bindStringOrNull(start + 12, addressValue);
      Coordinates coordinates = record.coordinates;
      String coordinatesValue = null;
      if(coordinates != null) {
         coordinatesValue = this.coordinatesConverter.getDBValue(coordinates);
      }

      statement.bindStringOrNull(start + 13, coordinatesValue);
      // Each Date goes through dateConverter.getDBValue to a Long. A null date skips the converter
      // and binds NULL.
      Date scheduledStart = record.scheduledStartDateTime;
      Long scheduledStartValue = null;
      if(scheduledStart != null) {
         scheduledStartValue = this.dateConverter.getDBValue(scheduledStart);
      }

      statement.bindNumberOrNull(start + 14, scheduledStartValue);
      Date scheduledFinish = record.scheduledFinishDateTime;
      Long scheduledFinishValue = null;
      if(scheduledFinish != null) {
         scheduledFinishValue = this.dateConverter.getDBValue(scheduledFinish);
      }

      statement.bindNumberOrNull(start + 15, scheduledFinishValue);
      Date actualStart = record.actualStartDateTime;
      Long actualStartValue = null;
      if(actualStart != null) {
         actualStartValue = this.dateConverter.getDBValue(actualStart);
      }

      statement.bindNumberOrNull(start + 16, actualStartValue);
      Date actualFinish = record.actualFinishDateTime;
      Long actualFinishValue = null;
      if(actualFinish != null) {
         actualFinishValue = this.dateConverter.getDBValue(actualFinish);
      }

      statement.bindNumberOrNull(start + 17, actualFinishValue);
      WorkType workType = record.workType;
      String workTypeValue = null;
      if(workType != null) {
         workTypeValue = record.workType.name();
      }

      statement.bindStringOrNull(start + 18, workTypeValue);
      statement.bindStringOrNull(start + 19, record.specialInstructions);
      statement.bindNumberOrNull(start + 20, record.numberOfJobCustomFields);
      statement.bindNumberOrNull(start + 21, record.numberOfClientCustomFields);
      statement.bindNumberOrNull(start + 22, record.numberOfSiteCustomFields);
      // Position start + 23 is the numberOfPastJobs column in the insert query.
      statement.bindNumberOrNull(start + 23, record.numberOfTeldeRio);
      statement.bindStringOrNull(start + 24, record.completionNotes);
      // lastSync is a primitive long, so this column is always written with a value.
      statement.bindLong(start + 25, record.lastSync);
      statement.bindStringOrNull(start + 26, record.description);
      statement.bindStringOrNull(start + 27, record.clientAccountType);
      statement.bindNumberOrNull(start + 28, record.clientId);
      statement.bindStringOrNull(start + 29, record.clientCode);
      statement.bindNumberOrNull(start + 30, record.siteId);
      statement.bindStringOrNull(start + 31, record.siteName);
      Date created = record.createdDateTime;
      Long createdValue = null;
      if(created != null) {
         createdValue = this.dateConverter.getDBValue(created);
      }

      statement.bindNumberOrNull(start + 32, createdValue);
      // Only the linked record's pk is stored in this row. The linked object itself is written by
      // saveForeignKeys.
      BillingDetailsRecord billingDetails = record.billingDetails;
      if(billingDetails != null) {
         statement.bindStringOrNull(start + 33, billingDetails.pk);
      } else {
         // With no linked billing details, the foreign-key column is explicitly NULL, so no
         // reference is checked against the billing table.
         statement.bindNull(start + 33);
      }

   }

   /**
    * Fills ContentValues with the same values as the insert statement, keyed by backtick-quoted
    * column names. The boolean is put as an Integer here, whereas the statements bind a long.
    */
   public final void bindToInsertValues(ContentValues values, JobDetailsRecord record) {
      values.put("`pk`", record.pk);
      // Primitive longs are boxed with Long.valueOf because ContentValues.put takes object values.
      values.put("`id`", Long.valueOf(record.id));
      values.put("`jobId`", Long.valueOf(record.jobId));
      values.put("`code`", record.code);
      // Boxed numbers and strings are put as they are, so a null field is stored under its key as
      // a null value.
      values.put("`typeId`", record.typeId);
      values.put("`type`", record.type);
      Status status = record.status;
      String statusValue = null;
      if(status != null) {
         statusValue = this.statusConverter.getDBValue(status);
      }

      values.put("`status`", statusValue);
      int pausedValue;
      if(record.isPaused) {
         pausedValue = 1;
      } else {
         pausedValue = 0;
      }

      values.put("`isPaused`", Integer.valueOf(pausedValue));
      JobPriority priority = record.priority;
      String priorityValue = null;
      if(priority != null) {
         priorityValue = record.priority.name();
      }

      values.put("`priority`", priorityValue);
      values.put("`clientName`", record.clientName);
      Contact contact = record.contact;
      String contactValue = null;
      if(contact != null) {
         contactValue = this.contactConverter.getDBValue(contact);
      }

      values.put("`contact`", contactValue);
      Address address = record.address;
      String addressValue = null;
      if(address != null) {
         addressValue = this.addressConverter.getDBValue(address);
      }

      values.put("`address`", addressValue);
      Coordinates coordinates = record.coordinates;
      String coordinatesValue = null;
      if(coordinates != null) {
         coordinatesValue = this.coordinatesConverter.getDBValue(coordinates);
      }

      values.put("`coordinates`", coordinatesValue);
      Date scheduledStart = record.scheduledStartDateTime;
      Long scheduledStartValue = null;
      if(scheduledStart != null) {
         scheduledStartValue = this.dateConverter.getDBValue(scheduledStart);
      }

      values.put("`scheduledStartDateTime`", scheduledStartValue);
      Date scheduledFinish = record.scheduledFinishDateTime;
      Long scheduledFinishValue = null;
      if(scheduledFinish != null) {
         scheduledFinishValue = this.dateConverter.getDBValue(scheduledFinish);
      }

      values.put("`scheduledFinishDateTime`", scheduledFinishValue);
      Date actualStart = record.actualStartDateTime;
      Long actualStartValue = null;
      if(actualStart != null) {
         actualStartValue = this.dateConverter.getDBValue(actualStart);
      }

      values.put("`actualStartDateTime`", actualStartValue);
      Date actualFinish = record.actualFinishDateTime;
      Long actualFinishValue = null;
      if(actualFinish != null) {
         actualFinishValue = this.dateConverter.getDBValue(actualFinish);
      }

      values.put("`actualFinishDateTime`", actualFinishValue);
      WorkType workType = record.workType;
      String workTypeValue = null;
      if(workType != null) {
         workTypeValue = record.workType.name();
      }

      values.put("`workType`", workTypeValue);
      values.put("`specialInstructions`", record.specialInstructions);
      values.put("`numberOfJobCustomFields`", record.numberOfJobCustomFields);
      values.put("`numberOfClientCustomFields`", record.numberOfClientCustomFields);
      values.put("`numberOfSiteCustomFields`", record.numberOfSiteCustomFields);
      // The column name here is numberOfPastJobs even though the field is numberOfTeldeRio.
      values.put("`numberOfPastJobs`", record.numberOfTeldeRio);
      values.put("`completionNotes`", record.completionNotes);
      values.put("`lastSync`", Long.valueOf(record.lastSync));
      values.put("`description`", record.description);
      values.put("`clientAccountType`", record.clientAccountType);
      values.put("`clientId`", record.clientId);
      values.put("`clientCode`", record.clientCode);
      values.put("`siteId`", record.siteId);
      values.put("`siteName`", record.siteName);
      Date created = record.createdDateTime;
      Long createdValue = null;
      if(created != null) {
         createdValue = this.dateConverter.getDBValue(created);
      }

      values.put("`createdDateTime`", createdValue);
      BillingDetailsRecord billingDetails = record.billingDetails;
      if(billingDetails != null) {
         values.put("`billingDetails_pk`", billingDetails.pk);
      } else {
         // The key is written with putNull rather than left out, so an update through these values
         // clears an existing link.
         values.putNull("`billingDetails_pk`");
      }

   }

   /**
    * The update uses fixed positions with no offset. Positions 1 through 33 are the SET values in
    * column order, and position 34 is the WHERE pk.
    */
   public final void bindToUpdateStatement(DatabaseStatement statement, JobDetailsRecord record) {
      statement.bindStringOrNull(1, record.pk);
      // The binding sequence from here on matches bindToInsertStatement one position lower,
      // because this method has no start parameter.
      statement.bindLong(2, record.id);
      statement.bindLong(3, record.jobId);
      statement.bindStringOrNull(4, record.code);
      statement.bindNumberOrNull(5, record.typeId);
      statement.bindStringOrNull(6, record.type);
      Status status = record.status;
      String statusValue = null;
      if(status != null) {
         statusValue = this.statusConverter.getDBValue(status);
      }

      statement.bindStringOrNull(7, statusValue);
      long pausedValue;
      if(record.isPaused) {
         pausedValue = 1L;
      } else {
         pausedValue = 0L;
      }

      statement.bindLong(8, pausedValue);
      JobPriority priority = record.priority;
      String priorityValue = null;
      if(priority != null) {
         priorityValue = record.priority.name();
      }

      statement.bindStringOrNull(9, priorityValue);
      statement.bindStringOrNull(10, record.clientName);
      Contact contact = record.contact;
      String contactValue = null;
      if(contact != null) {
         contactValue = this.contactConverter.getDBValue(contact);
      }

      statement.bindStringOrNull(11, contactValue);
      Address address = record.address;
      String addressValue = null;
      if(address != null) {
         addressValue = this.addressConverter.getDBValue(address);
      }

      statement.bindStringOrNull(12, addressValue);
      Coordinates coordinates = record.coordinates;
      String coordinatesValue = null;
      if(coordinates != null) {
         coordinatesValue = this.coordinatesConverter.getDBValue(coordinates);
      }

      statement.bindStringOrNull(13, coordinatesValue);
      Date scheduledStart = record.scheduledStartDateTime;
      Long scheduledStartValue = null;
      if(scheduledStart != null) {
         scheduledStartValue = this.dateConverter.getDBValue(scheduledStart);
      }

      statement.bindNumberOrNull(14, scheduledStartValue);
      Date scheduledFinish = record.scheduledFinishDateTime;
      Long scheduledFinishValue = null;
      if(scheduledFinish != null) {
         scheduledFinishValue = this.dateConverter.getDBValue(scheduledFinish);
      }

      statement.bindNumberOrNull(15, scheduledFinishValue);
      Date actualStart = record.actualStartDateTime;
      Long actualStartValue = null;
      if(actualStart != null) {
         actualStartValue = this.dateConverter.getDBValue(actualStart);
      }

      statement.bindNumberOrNull(16, actualStartValue);
      Date actualFinish = record.actualFinishDateTime;
      Long actualFinishValue = null;
      if(actualFinish != null) {
         actualFinishValue = this.dateConverter.getDBValue(actualFinish);
      }

      statement.bindNumberOrNull(17, actualFinishValue);
      WorkType workType = record.workType;
      String workTypeValue = null;
      if(workType != null) {
         workTypeValue = record.workType.name();
      }

      statement.bindStringOrNull(18, workTypeValue);
      statement.bindStringOrNull(19, record.specialInstructions);
      statement.bindNumberOrNull(20, record.numberOfJobCustomFields);
      statement.bindNumberOrNull(21, record.numberOfClientCustomFields);
      statement.bindNumberOrNull(22, record.numberOfSiteCustomFields);
      // Position 23 is the numberOfPastJobs column in getUpdateStatementQuery.
      statement.bindNumberOrNull(23, record.numberOfTeldeRio);
      statement.bindStringOrNull(24, record.completionNotes);
      statement.bindLong(25, record.lastSync);
      statement.bindStringOrNull(26, record.description);
      statement.bindStringOrNull(27, record.clientAccountType);
      statement.bindNumberOrNull(28, record.clientId);
      statement.bindStringOrNull(29, record.clientCode);
      statement.bindNumberOrNull(30, record.siteId);
      statement.bindStringOrNull(31, record.siteName);
      Date created = record.createdDateTime;
      Long createdValue = null;
      if(created != null) {
         createdValue = this.dateConverter.getDBValue(created);
      }

      statement.bindNumberOrNull(32, createdValue);
      BillingDetailsRecord billingDetails = record.billingDetails;
      if(billingDetails != null) {
         statement.bindStringOrNull(33, billingDetails.pk);
      } else {
         statement.bindNull(33);
      }

      // The WHERE value is the record's current pk, the same value written into the pk column at
      // position 1. A record whose pk was changed in memory therefore matches no old row and
      // updates nothing.
      statement.bindStringOrNull(34, record.pk);
   }

   /**
    * Builds a count query restricted by the primary-key clause and runs it on the given wrapper.
    * Only the pk of the record is consulted.
    */
   public final boolean exists(JobDetailsRecord record, DatabaseWrapper wrapper) {
      return SQLite.selectCountOf().from(JobDetailsRecord.class).where(this.getPrimaryConditionClause(record)).hasData(wrapper);
   }

   /**
    * The clause holds only pk = record.pk, because pk is the table's single primary-key column.
    */
   public final ConditionGroup getPrimaryConditionClause(JobDetailsRecord record) {
      ConditionGroup clause = ConditionGroup.clause();
      clause.and(pk.eq(record.pk));
      return clause;
   }

   /**
    * Columns are found by name, so the cursor may contain a subset of columns. A missing or NULL
    * column leaves its field at the default, null, false, or whatever the converter returns for
    * null.
    */
   public final void loadFromCursor(FlowCursor cursor, JobDetailsRecord record) {
      record.pk = cursor.getStringOrDefault("pk");
      record.id = cursor.getLongOrDefault("id");
      record.jobId = cursor.getLongOrDefault("jobId");
      record.code = cursor.getStringOrDefault("code");
      // Boxed Integer fields receive null when the column is missing or NULL, rather than 0.
      record.typeId = cursor.getIntOrDefault("typeId", null);
      record.type = cursor.getStringOrDefault("type");
      // getColumnIndex returns -1 when the cursor lacks the column. Either that or a SQL NULL
      // sends control to getModelValue(null), so the status converter decides what an absent
      // status becomes.
      int statusIndex = cursor.getColumnIndex("status");
      if(statusIndex != -1 && !cursor.isNull(statusIndex)) {
         record.status = this.statusConverter.getModelValue(cursor.getString(statusIndex));
      } else {
         record.status = this.statusConverter.getModelValue(null);
      }

      // A missing or NULL isPaused column reads as false, the same value written for a record that
      // is not paused.
      int pausedIndex = cursor.getColumnIndex("isPaused");
      if(pausedIndex != -1 && !cursor.isNull(pausedIndex)) {
         record.isPaused = cursor.getBoolean(pausedIndex);
      } else {
         record.isPaused = false;
      }

      int priorityIndex = cursor.getColumnIndex("priority");
      if(priorityIndex != -1 && !cursor.isNull(priorityIndex)) {
         // An unknown stored name makes valueOf throw IllegalArgumentException. The catch turns
         // that into a null priority, so one bad row does not abort the whole load.
         try {
            record.priority = JobPriority.valueOf(cursor.getString(priorityIndex));
         } catch (IllegalArgumentException e) {
            record.priority = null;
         }
      } else {
         record.priority = null;
      }

      record.clientName = cursor.getStringOrDefault("clientName");
      // Contact, address and coordinates follow the status pattern. The converter parses the
      // stored TEXT and is also asked for its value for null.
      int contactIndex = cursor.getColumnIndex("contact");
      if(contactIndex != -1 && !cursor.isNull(contactIndex)) {
         record.contact = this.contactConverter.getModelValue(cursor.getString(contactIndex));
      } else {
         record.contact = this.contactConverter.getModelValue(null);
      }

      int addressIndex = cursor.getColumnIndex("address");
      if(addressIndex != -1 && !cursor.isNull(addressIndex)) {
         record.address = this.addressConverter.getModelValue(cursor.getString(addressIndex));
      } else {
         record.address = this.addressConverter.getModelValue(null);
      }

      int coordinatesIndex = cursor.getColumnIndex("coordinates");
      if(coordinatesIndex != -1 && !cursor.isNull(coordinatesIndex)) {
         record.coordinates = this.coordinatesConverter.getModelValue(cursor.getString(coordinatesIndex));
      } else {
         record.coordinates = this.coordinatesConverter.getModelValue(null);
      }

      int scheduledStartIndex = cursor.getColumnIndex("scheduledStartDateTime");
      if(scheduledStartIndex != -1 && !cursor.isNull(scheduledStartIndex)) {
         // The column is read as a primitive long, boxed, and handed to dateConverter to build the
         // Date. A missing or NULL column passes null to the converter instead.
         record.scheduledStartDateTime = this.dateConverter.getModelValue(Long.valueOf(cursor.getLong(scheduledStartIndex)));
      } else {
         record.scheduledStartDateTime = this.dateConverter.getModelValue(null);
      }

      int scheduledFinishIndex = cursor.getColumnIndex("scheduledFinishDateTime");
      if(scheduledFinishIndex != -1 && !cursor.isNull(scheduledFinishIndex)) {
         record.scheduledFinishDateTime = this.dateConverter.getModelValue(Long.valueOf(cursor.getLong(scheduledFinishIndex)));
      } else {
         record.scheduledFinishDateTime = this.dateConverter.getModelValue(null);
      }

      int actualStartIndex = cursor.getColumnIndex("actualStartDateTime");
      if(actualStartIndex != -1 && !cursor.isNull(actualStartIndex)) {
         record.actualStartDateTime = this.dateConverter.getModelValue(Long.valueOf(cursor.getLong(actualStartIndex)));
      } else {
         record.actualStartDateTime = this.dateConverter.getModelValue(null);
      }

      int actualFinishIndex = cursor.getColumnIndex("actualFinishDateTime");
      if(actualFinishIndex != -1 && !cursor.isNull(actualFinishIndex)) {
         record.actualFinishDateTime = this.dateConverter.getModelValue(Long.valueOf(cursor.getLong(actualFinishIndex)));
      } else {
         record.actualFinishDateTime = this.dateConverter.getModelValue(null);
      }

      // Read in the same way as priority, so an unrecognised name also yields null.
      int workTypeIndex = cursor.getColumnIndex("workType");
      if(workTypeIndex != -1 && !cursor.isNull(workTypeIndex)) {
         try {
            record.workType = WorkType.valueOf(cursor.getString(workTypeIndex));
         } catch (IllegalArgumentException e) {
            record.workType = null;
         }
      } else {
         record.workType = null;
      }

      record.specialInstructions = cursor.getStringOrDefault("specialInstructions");
      record.numberOfJobCustomFields = cursor.getIntOrDefault("numberOfJobCustomFields", null);
      record.numberOfClientCustomFields = cursor.getIntOrDefault("numberOfClientCustomFields", null);
      record.numberOfSiteCustomFields = cursor.getIntOrDefault("numberOfSiteCustomFields", null);
      // The field numberOfTeldeRio is stored in the column numberOfPastJobs. The property, both
      // statements, the content values and this read must all keep that pairing when either name
      // changes.
      record.numberOfTeldeRio = cursor.getIntOrDefault("numberOfPastJobs", null);
      record.completionNotes = cursor.getStringOrDefault("completionNotes");
      record.lastSync = cursor.getLongOrDefault("lastSync");
      record.description = cursor.getStringOrDefault("description");
      record.clientAccountType = cursor.getStringOrDefault("clientAccountType");
      // clientId and siteId are boxed Longs and become null when missing or NULL, while id, jobId
      // and lastSync use the primitive getter.
      record.clientId = cursor.getBoxedLongOrDefault("clientId", null);
      record.clientCode = cursor.getStringOrDefault("clientCode");
      record.siteId = cursor.getBoxedLongOrDefault("siteId", null);
      record.siteName = cursor.getStringOrDefault("siteName");
      int createdIndex = cursor.getColumnIndex("createdDateTime");
      if(createdIndex != -1 && !cursor.isNull(createdIndex)) {
         record.createdDateTime = this.dateConverter.getModelValue(Long.valueOf(cursor.getLong(createdIndex)));
      } else {
         record.createdDateTime = this.dateConverter.getModelValue(null);
      }

      int billingDetailsIndex = cursor.getColumnIndex("billingDetails_pk");
      if(billingDetailsIndex != -1 && !cursor.isNull(billingDetailsIndex)) {
         // Runs one extra select per loaded row, fetching the BillingDetailsRecord whose pk equals
         // the stored foreign key. When no such row exists, the field gets whatever querySingle
         // yields for an empty result.
         record.billingDetails = (BillingDetailsRecord)SQLite.select().from(BillingDetailsRecord.class).where().and(BillingDetailsRecord_Table.pk.eq(cursor.getString(billingDetailsIndex))).querySingle();
      } else {
         // A NULL or absent foreign-key column means the record has no billing details.
         record.billingDetails = null;
      }

      // Loads the status timeline together with the record
      record.getTimeline();
   }

   /**
    * DBFlow fills the instance this returns through loadFromCursor, so it needs no arguments.
    */
   public final JobDetailsRecord newInstance() {
      return new JobDetailsRecord();
   }

   /**
    * Writes the linked billing details through the same wrapper as the record, so both rows go
    * through one connection. With no link, nothing is saved.
    */
   public final void saveForeignKeys(JobDetailsRecord record, DatabaseWrapper wrapper) {
      b_2 billingDetails = record.billingDetails;
      if(billingDetails != null) {
         billingDetails.save(wrapper);
      }

   }

   // The status timeline is stored in its own table and follows every write of the record
   public final boolean delete(JobDetailsRecord record) {
      // The record's row is deleted first, then the timeline list is passed to deleteAll for
      // StatusEventRecord. The events are deleted whether or not the row delete reported success,
      // and the returned value reflects only the row.
      boolean deleted = super.delete(record);
      if(record.getTimeline() != null) {
         FlowManager.g(StatusEventRecord.class).deleteAll(record.getTimeline());
      }

      // The field is cleared after the events are removed, so the record no longer holds events
      // whose rows were just deleted.
      record.timeline = null;
      return deleted;
   }

   /**
    * Returns the result of inserting the record's row only. The timeline events are inserted after
    * it whenever getTimeline returns a list, and their outcome is not reported.
    */
   public final long insert(JobDetailsRecord record) {
      long inserted = super.insert(record);
      if(record.getTimeline() != null) {
         FlowManager.g(StatusEventRecord.class).insertAll(record.getTimeline());
      }

      return inserted;
   }

   /**
    * Saves the row first, then saves every event of a non-null timeline. The boolean reflects only
    * the row's save.
    */
   public final boolean save(JobDetailsRecord record) {
      boolean saved = super.save(record);
      if(record.getTimeline() != null) {
         FlowManager.g(StatusEventRecord.class).saveAll(record.getTimeline());
      }

      return saved;
   }

   /**
    * Updates the row first, then updates every event of a non-null timeline. Events that were
    * never inserted are handed to updateAll like any other.
    */
   public final boolean update(JobDetailsRecord record) {
      boolean updated = super.update(record);
      if(record.getTimeline() != null) {
         FlowManager.g(StatusEventRecord.class).updateAll(record.getTimeline());
      }

      return updated;
   }

   /**
    * These overloads repeat the operations above but pass the caller's wrapper to both the row and
    * the timeline calls, so both are written through the same connection.
    */
   public final long insert(JobDetailsRecord record, DatabaseWrapper wrapper) {
      long inserted = super.insert(record, wrapper);
      if(record.getTimeline() != null) {
         FlowManager.g(StatusEventRecord.class).insertAll(record.getTimeline(), wrapper);
      }

      return inserted;
   }

   public final boolean save(JobDetailsRecord record, DatabaseWrapper wrapper) {
      boolean saved = super.save(record, wrapper);
      if(record.getTimeline() != null) {
         FlowManager.g(StatusEventRecord.class).saveAll(record.getTimeline(), wrapper);
      }

      return saved;
   }

   public final boolean update(JobDetailsRecord record, DatabaseWrapper wrapper) {
      boolean updated = super.update(record, wrapper);
      if(record.getTimeline() != null) {
         FlowManager.g(StatusEventRecord.class).updateAll(record.getTimeline(), wrapper);
      }

      return updated;
   }

   /**
    * Deletes the row and then its timeline events through the given wrapper, and clears the
    * timeline field just like the overload without a wrapper.
    */
   public final boolean delete(JobDetailsRecord record, DatabaseWrapper wrapper) {
      boolean deleted = super.delete(record, wrapper);
      if(record.getTimeline() != null) {
         FlowManager.g(StatusEventRecord.class).deleteAll(record.getTimeline(), wrapper);
      }

      record.timeline = null;
      return deleted;
   }

   /**
    * Returns the shared static array itself, so a caller that writes into it changes the column
    * list for every later call.
    */
   public final PropertyRef[] getAllColumnProperties() {
      return ALL_COLUMN_PROPERTIES;
   }

   /**
    * 33 column names and 33 placeholders in the order bindToInsertStatement uses. A column added
    * here needs a matching bind at the same position.
    */
   public final String getCompiledStatementQuery() {
      return "INSERT INTO `JobDetailsRecord`(`pk`,`id`,`jobId`,`code`,`typeId`,`type`,`status`,`isPaused`,`priority`,`clientName`,`contact`,`address`,`coordinates`,`scheduledStartDateTime`,`scheduledFinishDateTime`,`actualStartDateTime`,`actualFinishDateTime`,`workType`,`specialInstructions`,`numberOfJobCustomFields`,`numberOfClientCustomFields`,`numberOfSiteCustomFields`,`numberOfPastJobs`,`completionNotes`,`lastSync`,`description`,`clientAccountType`,`clientId`,`clientCode`,`siteId`,`siteName`,`createdDateTime`,`billingDetails_pk`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   /**
    * pk is the primary key, and billingDetails_pk references the billing table's pk with NO ACTION
    * on update and delete. Deleting a billing row therefore neither cascades here nor nulls the
    * link. IF NOT EXISTS makes repeated creation a no-op.
    */
   public final String getCreationQuery() {
      return "CREATE TABLE IF NOT EXISTS `JobDetailsRecord`(`pk` TEXT, `id` INTEGER, `jobId` INTEGER, `code` TEXT, `typeId` INTEGER, `type` TEXT, `status` TEXT, `isPaused` INTEGER, `priority` TEXT, `clientName` TEXT, `contact` TEXT, `address` TEXT, `coordinates` TEXT, `scheduledStartDateTime` INTEGER, `scheduledFinishDateTime` INTEGER, `actualStartDateTime` INTEGER, `actualFinishDateTime` INTEGER, `workType` TEXT, `specialInstructions` TEXT, `numberOfJobCustomFields` INTEGER, `numberOfClientCustomFields` INTEGER, `numberOfSiteCustomFields` INTEGER, `numberOfPastJobs` INTEGER, `completionNotes` TEXT, `lastSync` INTEGER, `description` TEXT, `clientAccountType` TEXT, `clientId` INTEGER, `clientCode` TEXT, `siteId` INTEGER, `siteName` TEXT, `createdDateTime` INTEGER, `billingDetails_pk` TEXT, PRIMARY KEY(`pk`), FOREIGN KEY(`billingDetails_pk`) REFERENCES " + FlowManager.l(BillingDetailsRecord.class) + "(`pk`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
   }

   /**
    * One placeholder, bound to record.pk by bindToDeleteStatement.
    */
   public final String getDeleteStatementQuery() {
      return "DELETE FROM `JobDetailsRecord` WHERE `pk`=?";
   }

   public final Class<JobDetailsRecord> getModelClass() {
      return JobDetailsRecord.class;
   }

   public final String getTableName() {
      return "`JobDetailsRecord`";
   }

   /**
    * 33 SET placeholders plus one WHERE pk placeholder, which makes 34 and matches
    * bindToUpdateStatement.
    */
   public final String getUpdateStatementQuery() {
      return "UPDATE `JobDetailsRecord` SET `pk`=?,`id`=?,`jobId`=?,`code`=?,`typeId`=?,`type`=?,`status`=?,`isPaused`=?,`priority`=?,`clientName`=?,`contact`=?,`address`=?,`coordinates`=?,`scheduledStartDateTime`=?,`scheduledFinishDateTime`=?,`actualStartDateTime`=?,`actualFinishDateTime`=?,`workType`=?,`specialInstructions`=?,`numberOfJobCustomFields`=?,`numberOfClientCustomFields`=?,`numberOfSiteCustomFields`=?,`numberOfPastJobs`=?,`completionNotes`=?,`lastSync`=?,`description`=?,`clientAccountType`=?,`clientId`=?,`clientCode`=?,`siteId`=?,`siteName`=?,`createdDateTime`=?,`billingDetails_pk`=? WHERE `pk`=?";
   }

   static {
      // The array follows the same column order as the insert and update SQL, with
      // numberOfPastJobs at the 23rd position.
      PropertyRef[] properties = new PropertyRef[]{pk, id, jobId, code, typeId, type, status, isPaused, priority, clientName, contact, address, coordinates, scheduledStartDateTime, scheduledFinishDateTime, actualStartDateTime, actualFinishDateTime, workType, specialInstructions, numberOfJobCustomFields, numberOfClientCustomFields, numberOfSiteCustomFields, numberOfPastJobs, completionNotes, lastSync, description, clientAccountType, clientId, clientCode, siteId, siteName, createdDateTime, billingDetails_pk};
      ALL_COLUMN_PROPERTIES = properties;
   }
}
