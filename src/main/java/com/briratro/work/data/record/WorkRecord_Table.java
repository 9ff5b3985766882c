/*
 * Maps WorkRecord objects to and from one SQLite table whose primary key is the text column pk. A
 * WorkRecord is written through one of three paths: an UPDATE statement, an INSERT statement, or
 * ContentValues. It is read back field by field from a cursor in loadFromCursor. Status, contact,
 * address, coordinates and the four timestamps pass through type converters that the constructor
 * takes from the database holder, while the two enums are stored by their constant names.
 * Parameters are bound by position, so the column order in the SQL strings, in
 * ALL_COLUMN_PROPERTIES and in the bind methods must stay the same.
 */
package com.briratro.work.data.record;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import query.ConditionGroup;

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
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import query.field.ConvertedProperty;
import query.field.Property;
import query.field.PropertyRef;
import query.field.TypedProperty;

import database.DatabaseStatement;
import database.DatabaseWrapper;
import database.FlowCursor;

import java.util.Date;

import converter.DateConverter;
import converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.SQLite;

/**
 * Model adapter that maps {@link WorkRecord} to the `WorkRecord` table.
 */
public final class WorkRecord_Table extends ModelAdapter<WorkRecord> {
  /**
   * One converter shared by all four timestamp columns. Its stored side is the long held in their
   * INTEGER columns, as the ConvertedProperty<Long, Date> descriptors and the getLong reads show.
   */
  private final DateConverter global_typeConverterDateConverter;

  /**
   * Converter fields are final and set once in the constructor. Each is used by every write path
   * and by loadFromCursor, and reaches the static column descriptors through the accessors at the
   * end of the class.
   */
  private final StatusDBFlowConverter global_typeConverterStatusDBFlowConverter;

  private final AddressDBFlowConverter global_typeConverterAddressDBFlowConverter;

  private final ContactDBFlowConverter global_typeConverterContactDBFlowConverter;

  private final CoordinatesDBFlowConverter global_typeConverterCoordinatesDBFlowConverter;

  /**
   * Static column descriptors for building queries against this table. Each name must match a
   * column in getCreationQuery and a case label in getProperty.
   */
  public static final Property<String> pk = new Property<>(WorkRecord.class, "pk");

  public static final Property<Long> id = new Property<>(WorkRecord.class, "id");

  public static final Property<Long> jobId = new Property<>(WorkRecord.class, "jobId");

  public static final Property<String> code = new Property<>(WorkRecord.class, "code");

  public static final Property<Integer> typeId = new Property<>(WorkRecord.class, "typeId");

  public static final Property<String> type = new Property<>(WorkRecord.class, "type");

  /**
   * The status converter lives on an adapter instance rather than in a static field, so this
   * descriptor fetches it only when asked. It casts the result of FlowManager.f(table) to
   * WorkRecord_Table and reads the converter through e.
   */
  public static final ConvertedProperty<String, Status> status = new ConvertedProperty<>(WorkRecord.class, "status", true,
      new ConvertedProperty.TypeConverterSource() {
        @Override
        public TypeConverter getTypeConverter(Class<?> table) {
          return e((WorkRecord_Table) FlowManager.f(table));
        }
      });

  /**
   * A boolean in the model, but the bind methods store it as 1 or 0 in an INTEGER column.
   */
  public static final Property<Boolean> isPaused = new Property<>(WorkRecord.class, "isPaused");

  /**
   * Typed, not converted: the enum is written as its name() text and parsed back with valueOf.
   * Renaming a JobPriority constant therefore makes rows that were already stored read back with a
   * null priority.
   */
  public static final TypedProperty<String, JobPriority> priority = new TypedProperty<>(WorkRecord.class, "priority");

  public static final Property<String> clientName = new Property<>(WorkRecord.class, "clientName");

  /**
   * Same on-demand lookup as status, reaching the contact converter through b.
   */
  public static final ConvertedProperty<String, Contact> contact = new ConvertedProperty<>(WorkRecord.class, "contact", true,
      new ConvertedProperty.TypeConverterSource() {
        @Override
        public TypeConverter getTypeConverter(Class<?> table) {
          return b((WorkRecord_Table) FlowManager.f(table));
        }
      });

  /**
   * Same on-demand lookup, reaching the address converter through a.
   */
  public static final ConvertedProperty<String, Address> address = new ConvertedProperty<>(WorkRecord.class, "address", true,
      new ConvertedProperty.TypeConverterSource() {
        @Override
        public TypeConverter getTypeConverter(Class<?> table) {
          return a((WorkRecord_Table) FlowManager.f(table));
        }
      });

  /**
   * Same on-demand lookup, reaching the coordinates converter through c.
   */
  public static final ConvertedProperty<String, Coordinates> coordinates = new ConvertedProperty<>(WorkRecord.class, "coordinates", true,
      new ConvertedProperty.TypeConverterSource() {
        @Override
        public TypeConverter getTypeConverter(Class<?> table) {
          return c((WorkRecord_Table) FlowManager.f(table));
        }
      });

  /**
   * All four timestamp descriptors share the one DateConverter through d, and each of their
   * columns is INTEGER in the creation query.
   */
  public static final ConvertedProperty<Long, Date> scheduledStartDateTime = new ConvertedProperty<>(WorkRecord.class, "scheduledStartDateTime", true,
      new ConvertedProperty.TypeConverterSource() {
        @Override
        public TypeConverter getTypeConverter(Class<?> table) {
          return d((WorkRecord_Table) FlowManager.f(table));
        }
      });

  public static final ConvertedProperty<Long, Date> scheduledFinishDateTime = new ConvertedProperty<>(WorkRecord.class, "scheduledFinishDateTime", true,
      new ConvertedProperty.TypeConverterSource() {
        @Override
        public TypeConverter getTypeConverter(Class<?> table) {
          return d((WorkRecord_Table) FlowManager.f(table));
        }
      });

  public static final ConvertedProperty<Long, Date> actualStartDateTime = new ConvertedProperty<>(WorkRecord.class, "actualStartDateTime", true,
      new ConvertedProperty.TypeConverterSource() {
        @Override
        public TypeConverter getTypeConverter(Class<?> table) {
          return d((WorkRecord_Table) FlowManager.f(table));
        }
      });

  public static final ConvertedProperty<Long, Date> actualFinishDateTime = new ConvertedProperty<>(WorkRecord.class, "actualFinishDateTime", true,
      new ConvertedProperty.TypeConverterSource() {
        @Override
        public TypeConverter getTypeConverter(Class<?> table) {
          return d((WorkRecord_Table) FlowManager.f(table));
        }
      });

  /**
   * Stored as the constant's name, like priority. A name that no longer matches a constant reads
   * back as null in loadFromCursor.
   */
  public static final TypedProperty<String, WorkType> workType = new TypedProperty<>(WorkRecord.class, "workType");

  /**
   * Lists the 18 columns in the order of the INSERT column list. getAllColumnProperties returns
   * this same array rather than a copy.
   */
  public static final PropertyRef[] ALL_COLUMN_PROPERTIES = new PropertyRef[]{pk,id,jobId,code,typeId,type,status,isPaused,priority,clientName,contact,address,coordinates,scheduledStartDateTime,scheduledFinishDateTime,actualStartDateTime,actualFinishDateTime,workType};

  /**
   * Looks up each converter by the model class it handles and casts it to the concrete converter
   * type. If the holder returns a converter of another class for one of these types, that cast
   * throws ClassCastException while the adapter is being built.
   */
  public WorkRecord_Table(com.raizlabs.android.dbflow.config.DatabaseHolder databaseHolder,
      com.raizlabs.android.dbflow.config.DatabaseDefinition databaseDefinition) {
    // The super call must come first in a Java constructor. The five final converter fields below
    // must each be assigned exactly once before the constructor ends.
    super(databaseDefinition);
    TypeConverter typeConverterForClass = ((TypeConverter) databaseHolder.getTypeConverterForClass(Coordinates.class));
    global_typeConverterCoordinatesDBFlowConverter = (CoordinatesDBFlowConverter) typeConverterForClass;
    typeConverterForClass = ((TypeConverter) databaseHolder.getTypeConverterForClass(Date.class));
    global_typeConverterDateConverter = (DateConverter) typeConverterForClass;
    typeConverterForClass = ((TypeConverter) databaseHolder.getTypeConverterForClass(Status.class));
    global_typeConverterStatusDBFlowConverter = (StatusDBFlowConverter) typeConverterForClass;
    typeConverterForClass = ((TypeConverter) databaseHolder.getTypeConverterForClass(Address.class));
    global_typeConverterAddressDBFlowConverter = (AddressDBFlowConverter) typeConverterForClass;
    typeConverterForClass = ((TypeConverter) databaseHolder.getTypeConverterForClass(Contact.class));
    global_typeConverterContactDBFlowConverter = (ContactDBFlowConverter) typeConverterForClass;
  }

  @Override
  public final Class<WorkRecord> getModelClass() {
    return WorkRecord.class;
  }

  @Override
  public final PropertyRef[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Binds positions 1 to 18 in the SET order of getUpdateStatementQuery and position 19 for its
   * WHERE clause. A null converted or enum field is bound as null and never handed to a converter.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, WorkRecord model) {
    statement.h(1, model.pk);

    statement.f(2, model.id);

    statement.f(3, model.jobId);

    statement.h(4, model.code);

    statement.i(5, model.typeId);

    statement.h(6, model.type);

    Status status = model.status;
    // The converter is called only for a non-null status, so on the write path converters never
    // receive null. loadFromCursor, in contrast, does pass null to them.
    statement.h(7, status != null ? global_typeConverterStatusDBFlowConverter.getDBValue(status) : null);

    // Stored as 1L for true and 0L for false.
    statement.f(8, model.isPaused ? 1L : 0L);

    JobPriority priority = model.priority;
    // Stores the constant's name: a constant named X is written as the text "X".
    statement.h(9, priority != null ? priority.name() : null);

    statement.h(10, model.clientName);

    Contact contact = model.contact;
    statement.h(11, contact != null ? global_typeConverterContactDBFlowConverter.getDBValue(contact) : null);

    Address address = model.address;
    statement.h(12, address != null ? global_typeConverterAddressDBFlowConverter.getDBValue(address) : null);

    Coordinates coordinates = model.coordinates;
    statement.h(13, coordinates != null ? global_typeConverterCoordinatesDBFlowConverter.getDBValue(coordinates) : null);

    Date scheduledStartDateTime = model.scheduledStartDateTime;
    // The timestamp is converted to its stored number only when non-null; a null Date binds null.
    // The same pattern repeats for the other three dates.
    statement.i(14, scheduledStartDateTime != null ? global_typeConverterDateConverter.getDBValue(scheduledStartDateTime) : null);

    Date scheduledFinishDateTime = model.scheduledFinishDateTime;
    statement.i(15, scheduledFinishDateTime != null ? global_typeConverterDateConverter.getDBValue(scheduledFinishDateTime) : null);

    Date actualStartDateTime = model.actualStartDateTime;
    statement.i(16, actualStartDateTime != null ? global_typeConverterDateConverter.getDBValue(actualStartDateTime) : null);

    Date actualFinishDateTime = model.actualFinishDateTime;
    statement.i(17, actualFinishDateTime != null ? global_typeConverterDateConverter.getDBValue(actualFinishDateTime) : null);

    WorkType workType = model.workType;
    statement.h(18, workType != null ? workType.name() : null);

    // Parameter 19 fills WHERE `pk`=?, using the same key as parameter 1. The update therefore
    // targets the row that has this model's current pk and rewrites pk with the same value.
    statement.h(19, model.pk);
  }

  /**
   * Puts the same values as bindToInsertStatement, keyed by backtick-quoted column names instead
   * of positions. Here isPaused is put as int 1 or 0 rather than long.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, WorkRecord model) {
    values.put("`pk`", model.pk);

    values.put("`id`", model.id);

    values.put("`jobId`", model.jobId);

    values.put("`code`", model.code);

    values.put("`typeId`", model.typeId);

    values.put("`type`", model.type);

    Status status = model.status;
    // As in the statement paths, a null status is stored as null without calling the converter.
    values.put("`status`", status != null ? global_typeConverterStatusDBFlowConverter.getDBValue(status) : null);

    values.put("`isPaused`", model.isPaused ? 1 : 0);

    JobPriority priority = model.priority;
    values.put("`priority`", priority != null ? priority.name() : null);

    values.put("`clientName`", model.clientName);

    Contact contact = model.contact;
    values.put("`contact`", contact != null ? global_typeConverterContactDBFlowConverter.getDBValue(contact) : null);

    Address address = model.address;
    values.put("`address`", address != null ? global_typeConverterAddressDBFlowConverter.getDBValue(address) : null);

    Coordinates coordinates = model.coordinates;
    values.put("`coordinates`", coordinates != null ? global_typeConverterCoordinatesDBFlowConverter.getDBValue(coordinates) : null);

    Date scheduledStartDateTime = model.scheduledStartDateTime;
    values.put("`scheduledStartDateTime`", scheduledStartDateTime != null ? global_typeConverterDateConverter.getDBValue(scheduledStartDateTime) : null);

    Date scheduledFinishDateTime = model.scheduledFinishDateTime;
    values.put("`scheduledFinishDateTime`", scheduledFinishDateTime != null ? global_typeConverterDateConverter.getDBValue(scheduledFinishDateTime) : null);

    Date actualStartDateTime = model.actualStartDateTime;
    values.put("`actualStartDateTime`", actualStartDateTime != null ? global_typeConverterDateConverter.getDBValue(actualStartDateTime) : null);

    Date actualFinishDateTime = model.actualFinishDateTime;
    values.put("`actualFinishDateTime`", actualFinishDateTime != null ? global_typeConverterDateConverter.getDBValue(actualFinishDateTime) : null);

    WorkType workType = model.workType;
    // Every one of the 18 columns is put, so an insert through these values sets each column
    // explicitly, null included.
    values.put("`workType`", workType != null ? workType.name() : null);
  }

  /**
   * start shifts every position. With start 0 the model fills parameters 1 to 18 of
   * getCompiledStatementQuery; with start 18 it fills 19 to 36.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, WorkRecord model,
      int start) {
    statement.h(1 + start, model.pk);

    statement.f(2 + start, model.id);

    statement.f(3 + start, model.jobId);

    statement.h(4 + start, model.code);

    statement.i(5 + start, model.typeId);

    statement.h(6 + start, model.type);

    Status status = model.status;
    statement.h(7 + start, status != null ? global_typeConverterStatusDBFlowConverter.getDBValue(status) : null);

    // The boolean becomes 1L or 0L, matching the update path.
    statement.f(8 + start, model.isPaused ? 1L : 0L);

    JobPriority priority = model.priority;
    statement.h(9 + start, priority != null ? priority.name() : null);

    statement.h(10 + start, model.clientName);

    Contact contact = model.contact;
    statement.h(11 + start, contact != null ? global_typeConverterContactDBFlowConverter.getDBValue(contact) : null);

    Address address = model.address;
    statement.h(12 + start, address != null ? global_typeConverterAddressDBFlowConverter.getDBValue(address) : null);

    Coordinates coordinates = model.coordinates;
    statement.h(13 + start, coordinates != null ? global_typeConverterCoordinatesDBFlowConverter.getDBValue(coordinates) : null);

    Date scheduledStartDateTime = model.scheduledStartDateTime;
    statement.i(14 + start, scheduledStartDateTime != null ? global_typeConverterDateConverter.getDBValue(scheduledStartDateTime) : null);

    Date scheduledFinishDateTime = model.scheduledFinishDateTime;
    statement.i(15 + start, scheduledFinishDateTime != null ? global_typeConverterDateConverter.getDBValue(scheduledFinishDateTime) : null);

    Date actualStartDateTime = model.actualStartDateTime;
    statement.i(16 + start, actualStartDateTime != null ? global_typeConverterDateConverter.getDBValue(actualStartDateTime) : null);

    Date actualFinishDateTime = model.actualFinishDateTime;
    statement.i(17 + start, actualFinishDateTime != null ? global_typeConverterDateConverter.getDBValue(actualFinishDateTime) : null);

    WorkType workType = model.workType;
    // The last of the 18 positions, 18 + start, matching the final placeholder in the INSERT.
    statement.h(18 + start, workType != null ? workType.name() : null);
  }

  /**
   * Runs a SELECT on this table filtered by the pk clause and reports whether hasData finds a
   * matching row.
   */
  @Override
  public final boolean exists(WorkRecord model, DatabaseWrapper wrapper) {
    return SQLite.select()
    .from(WorkRecord.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(WorkRecord model) {
    // The condition uses pk alone. Two models with the same pk therefore refer to the same row,
    // even when id, jobId or any other field differs.
    ConditionGroup clause = ConditionGroup.s();
    clause.q(pk.d(model.pk));
    return clause;
  }

  @Override
  public final Property getProperty(String name) {
    // Quotes the incoming name with backticks, so a plain column name such as "status" matches the
    // case label "`status`".
    name = QueryBuilder.quoteName(name);
    switch (name) {
      case "`pk`":{
        return pk;
      }
      case "`id`":{
        return id;
      }
      case "`jobId`":{
        return jobId;
      }
      case "`code`":{
        return code;
      }
      case "`typeId`":{
        return typeId;
      }
      case "`type`":{
        return type;
      }
      case "`status`":{
        return status;
      }
      case "`isPaused`":{
        return isPaused;
      }
      case "`priority`":{
        return priority;
      }
      case "`clientName`":{
        return clientName;
      }
      case "`contact`":{
        return contact;
      }
      case "`address`":{
        return address;
      }
      case "`coordinates`":{
        return coordinates;
      }
      case "`scheduledStartDateTime`":{
        return scheduledStartDateTime;
      }
      case "`scheduledFinishDateTime`":{
        return scheduledFinishDateTime;
      }
      case "`actualStartDateTime`":{
        return actualStartDateTime;
      }
      case "`actualFinishDateTime`":{
        return actualFinishDateTime;
      }
      case "`workType`":{
        return workType;
      }
      default:{
        // Any name that matches none of the 18 labels ends here and throws, instead of returning
        // null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Returned already backtick-quoted, matching the quoting in the SQL strings below.
   */
  @Override
  public final String getTableName() {
    return "`WorkRecord`";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table untouched. pk is TEXT and the only primary key
    // column. Booleans and dates use INTEGER columns; converted values and enum names use TEXT.
    return "CREATE TABLE IF NOT EXISTS `WorkRecord`(`pk` TEXT, `id` INTEGER, `jobId` INTEGER, `code` TEXT, `typeId` INTEGER, `type` TEXT, `status` TEXT, `isPaused` INTEGER, `priority` TEXT, `clientName` TEXT, `contact` TEXT, `address` TEXT, `coordinates` TEXT, `scheduledStartDateTime` INTEGER, `scheduledFinishDateTime` INTEGER, `actualStartDateTime` INTEGER, `actualFinishDateTime` INTEGER, `workType` TEXT, PRIMARY KEY(`pk`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Deletes by pk only; bindToDeleteStatement fills this single parameter.
    return "DELETE FROM `WorkRecord` WHERE `pk`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Eighteen SET parameters followed by one WHERE parameter, 19 in all, which
    // bindToUpdateStatement fills in this exact order.
    return "UPDATE `WorkRecord` SET `pk`=?,`id`=?,`jobId`=?,`code`=?,`typeId`=?,`type`=?,`status`=?,`isPaused`=?,`priority`=?,`clientName`=?,`contact`=?,`address`=?,`coordinates`=?,`scheduledStartDateTime`=?,`scheduledFinishDateTime`=?,`actualStartDateTime`=?,`actualFinishDateTime`=?,`workType`=? WHERE `pk`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Eighteen placeholders, filled by bindToInsertStatement starting at position 1 + start.
    return "INSERT INTO `WorkRecord`(`pk`,`id`,`jobId`,`code`,`typeId`,`type`,`status`,`isPaused`,`priority`,`clientName`,`contact`,`address`,`coordinates`,`scheduledStartDateTime`,`scheduledFinishDateTime`,`actualStartDateTime`,`actualFinishDateTime`,`workType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, WorkRecord model) {
    // Binds the same pk that getPrimaryConditionClause filters on, so delete and exists refer to
    // the same row.
    statement.h(1, model.pk);
  }

  /**
   * Fields are read by column name, so the cursor's column order does not matter. For fields read
   * through getColumnIndex, -1 means the result has no such column.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, WorkRecord model) {
    model.pk = cursor.k0("pk");
    model.id = cursor.f0("id");
    model.jobId = cursor.f0("jobId");
    model.code = cursor.k0("code");
    model.typeId = cursor.d0("typeId", null);
    model.type = cursor.k0("type");
    int index_status = cursor.getColumnIndex("status");
    // getColumnIndex returns -1 for a column absent from the result. In that case, and for a NULL
    // value, null is passed to the converter, so the converter decides what status becomes.
    if(index_status != -1 && !cursor.isNull(index_status)) {
      model.status = global_typeConverterStatusDBFlowConverter.getModelValue(cursor.getString(index_status));
    } else {
      model.status = global_typeConverterStatusDBFlowConverter.getModelValue(null);
    }
    int index_isPaused = cursor.getColumnIndex("isPaused");
    if(index_isPaused != -1 && !cursor.isNull(index_isPaused)) {
      model.isPaused = cursor.v(index_isPaused);
    } else {
      // A missing or NULL isPaused reads as false, the same as a stored 0.
      model.isPaused = false;
    }
    int index_priority = cursor.getColumnIndex("priority");
    if(index_priority != -1 && !cursor.isNull(index_priority)) {
      // valueOf throws IllegalArgumentException for text that names no constant. The catch turns
      // that into a null priority, so the row still loads.
      try {
        model.priority = JobPriority.valueOf(cursor.getString(index_priority));
      } catch (IllegalArgumentException e) {
        model.priority = null;
      }
    } else {
      model.priority = null;
    }
    model.clientName = cursor.k0("clientName");
    int index_contact = cursor.getColumnIndex("contact");
    if(index_contact != -1 && !cursor.isNull(index_contact)) {
      // Same pattern as status: the stored text goes to the converter, and a missing or NULL
      // column sends null instead.
      model.contact = global_typeConverterContactDBFlowConverter.getModelValue(cursor.getString(index_contact));
    } else {
      model.contact = global_typeConverterContactDBFlowConverter.getModelValue(null);
    }
    int index_address = cursor.getColumnIndex("address");
    if(index_address != -1 && !cursor.isNull(index_address)) {
      model.address = global_typeConverterAddressDBFlowConverter.getModelValue(cursor.getString(index_address));
    } else {
      model.address = global_typeConverterAddressDBFlowConverter.getModelValue(null);
    }
    int index_coordinates = cursor.getColumnIndex("coordinates");
    if(index_coordinates != -1 && !cursor.isNull(index_coordinates)) {
      model.coordinates = global_typeConverterCoordinatesDBFlowConverter.getModelValue(cursor.getString(index_coordinates));
    } else {
      model.coordinates = global_typeConverterCoordinatesDBFlowConverter.getModelValue(null);
    }
    int index_scheduledStartDateTime = cursor.getColumnIndex("scheduledStartDateTime");
    if(index_scheduledStartDateTime != -1 && !cursor.isNull(index_scheduledStartDateTime)) {
      // The INTEGER value is read as a long and passed to the shared DateConverter. A missing or
      // NULL column sends null to the same converter, and the other three dates follow the same
      // steps.
      model.scheduledStartDateTime = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_scheduledStartDateTime));
    } else {
      model.scheduledStartDateTime = global_typeConverterDateConverter.getModelValue(null);
    }
    int index_scheduledFinishDateTime = cursor.getColumnIndex("scheduledFinishDateTime");
    if(index_scheduledFinishDateTime != -1 && !cursor.isNull(index_scheduledFinishDateTime)) {
      model.scheduledFinishDateTime = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_scheduledFinishDateTime));
    } else {
      model.scheduledFinishDateTime = global_typeConverterDateConverter.getModelValue(null);
    }
    int index_actualStartDateTime = cursor.getColumnIndex("actualStartDateTime");
    if(index_actualStartDateTime != -1 && !cursor.isNull(index_actualStartDateTime)) {
      model.actualStartDateTime = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_actualStartDateTime));
    } else {
      model.actualStartDateTime = global_typeConverterDateConverter.getModelValue(null);
    }
    int index_actualFinishDateTime = cursor.getColumnIndex("actualFinishDateTime");
    if(index_actualFinishDateTime != -1 && !cursor.isNull(index_actualFinishDateTime)) {
      model.actualFinishDateTime = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_actualFinishDateTime));
    } else {
      model.actualFinishDateTime = global_typeConverterDateConverter.getModelValue(null);
    }
    int index_workType = cursor.getColumnIndex("workType");
    if(index_workType != -1 && !cursor.isNull(index_workType)) {
      try {
        // Same fallback as priority: unknown or missing text gives a null workType rather than an
        // exception.
        model.workType = WorkType.valueOf(cursor.getString(index_workType));
      } catch (IllegalArgumentException e) {
        model.workType = null;
      }
    } else {
      model.workType = null;
    }
  }

  /**
   * Returns an empty model for loadFromCursor to fill.
   */
  @Override
  public final WorkRecord newInstance() {
    return new WorkRecord();
  }

  /**
   * Static accessors that let the static column descriptors reach this instance's converter
   * fields. a serves address, b contact, c coordinates, d all four dates and e status.
   */
  static AddressDBFlowConverter a(WorkRecord_Table adapter) {
    return adapter.global_typeConverterAddressDBFlowConverter;
  }

  static ContactDBFlowConverter b(WorkRecord_Table adapter) {
    return adapter.global_typeConverterContactDBFlowConverter;
  }

  static CoordinatesDBFlowConverter c(WorkRecord_Table adapter) {
    return adapter.global_typeConverterCoordinatesDBFlowConverter;
  }

  static DateConverter d(WorkRecord_Table adapter) {
    return adapter.global_typeConverterDateConverter;
  }

  static StatusDBFlowConverter e(WorkRecord_Table adapter) {
    return adapter.global_typeConverterStatusDBFlowConverter;
  }
}
