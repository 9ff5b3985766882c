/*
 * Maps InvoiceUpdatesRecord objects to and from rows of the InvoiceUpdatesRecord SQLite table for
 * the DBFlow model layer. Static Property objects name each column for building queries. The
 * adapter instance holds the converters that turn Date values into INTEGER columns and string or
 * long lists into TEXT columns. Writes go through the bind methods, whose placeholder order must
 * match the SQL strings returned by the query methods, and reads go through loadFromCursor.
 * Because rowId is an autoincrement primary key, plain inserts leave it out and the id the
 * database assigns is written back through updateAutoIncrement.
 */
package com.briratro.work.data.record.updates;

import android.content.ContentValues;

import app.db.LongListConverter;
import app.db.StringListConverter;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import language.ConditionGroup;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import database.DatabaseStatement;
import database.DatabaseWrapper;
import database.FlowCursor;

import java.util.Date;
import java.util.List;

import query.field.ConvertedProperty;
import query.field.Property;
import query.field.PropertyRef;
import query.field.TypedProperty;

import saver.AutoIncrementModelSaver;
import saver.ModelSaver;

import converter.DateConverter;
import converter.TypeConverter2;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public final class InvoiceUpdatesRecord_Table extends ModelAdapter<InvoiceUpdatesRecord> {
	public static final Property<Integer> rowId;
	public static final Property<String> jobPk;
	/**
	 * The model holds a Date while the column stores a Long, so the date columns are
	 * ConvertedProperty. Their converter is supplied through a TypeConverterSource callback rather
	 * than held statically, because the converters are instance fields created in the constructor.
	 */
	public static final ConvertedProperty<Long, Date> dueDate;
	public static final ConvertedProperty<Long, Date> invoiceDate;
	public static final Property<String> invoiceNotes;
	public static final ConvertedProperty<String, List<String>> emailRecipients;
	public static final Property<String> emailBody;
	public static final ConvertedProperty<String, List<Long>> photoIds;
	public static final ConvertedProperty<String, List<Long>> documentIds;
	/**
	 * syncStatus is stored as the enum constant's name in a TEXT column; see bindToInsertStatement
	 * and loadFromCursor.
	 */
	public static final TypedProperty<String, UpdateSyncStatus> syncStatus;
	public static final Property<Long> lastUpdate;
	/**
	 * The order here is the column order of the CREATE TABLE statement and of the full INSERT in
	 * getCompiledStatementQuery.
	 */
	public static final PropertyRef[] ALL_COLUMN_PROPERTIES;
	/**
	 * A single LongListConverter instance serves both photoIds and documentIds.
	 */
	private final LongListConverter typeConverterLongListTypeConverter;
	private final StringListConverter typeConverterStringListTypeConverter;
	private final DateConverter global_typeConverterDateConverter;

	static {
		rowId = new Property<>(InvoiceUpdatesRecord.class, "rowId");
		jobPk = new Property<>(InvoiceUpdatesRecord.class, "jobPk");
		dueDate = new ConvertedProperty<>(InvoiceUpdatesRecord.class, "dueDate", true, new ConvertedProperty.TypeConverterSource() {
			@Override
			public TypeConverter2 getTypeConverter(Class<?> modelClass) {
				// The callback casts what FlowManager.f returns for the model class to this
				// adapter type, so the static accessor below can hand back that instance's
				// converter.
				return InvoiceUpdatesRecord_Table.getDateConverter((InvoiceUpdatesRecord_Table)FlowManager.f(modelClass));
			}
		});
		invoiceDate = new ConvertedProperty<>(InvoiceUpdatesRecord.class, "invoiceDate", true, new ConvertedProperty.TypeConverterSource() {
			@Override
			public TypeConverter2 getTypeConverter(Class<?> modelClass) {
				return InvoiceUpdatesRecord_Table.getDateConverter((InvoiceUpdatesRecord_Table)FlowManager.f(modelClass));
			}
		});
		invoiceNotes = new Property<>(InvoiceUpdatesRecord.class, "invoiceNotes");
		emailRecipients = new ConvertedProperty<>(InvoiceUpdatesRecord.class, "emailRecipients", true, new ConvertedProperty.TypeConverterSource() {
			@Override
			public TypeConverter2 getTypeConverter(Class<?> modelClass) {
				return InvoiceUpdatesRecord_Table.getStringListConverter((InvoiceUpdatesRecord_Table)FlowManager.f(modelClass));
			}
		});
		emailBody = new Property<>(InvoiceUpdatesRecord.class, "emailBody");
		photoIds = new ConvertedProperty<>(InvoiceUpdatesRecord.class, "photoIds", true, new ConvertedProperty.TypeConverterSource() {
			@Override
			public TypeConverter2 getTypeConverter(Class<?> modelClass) {
				return InvoiceUpdatesRecord_Table.getLongListConverter((InvoiceUpdatesRecord_Table)FlowManager.f(modelClass));
			}
		});
		documentIds = new ConvertedProperty<>(InvoiceUpdatesRecord.class, "documentIds", true, new ConvertedProperty.TypeConverterSource() {
			@Override
			public TypeConverter2 getTypeConverter(Class<?> modelClass) {
				return InvoiceUpdatesRecord_Table.getLongListConverter((InvoiceUpdatesRecord_Table)FlowManager.f(modelClass));
			}
		});
		syncStatus = new TypedProperty<>(InvoiceUpdatesRecord.class, "syncStatus");
		lastUpdate = new Property<>(InvoiceUpdatesRecord.class, "lastUpdate");
		ALL_COLUMN_PROPERTIES = new PropertyRef[]{rowId, jobPk, dueDate, invoiceDate, invoiceNotes, emailRecipients, emailBody, photoIds, documentIds, syncStatus, lastUpdate};
	}

	public InvoiceUpdatesRecord_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
		super(databaseDefinition);
		this.typeConverterLongListTypeConverter = new LongListConverter();
		this.typeConverterStringListTypeConverter = new StringListConverter();
		// The date converter is taken from the holder's converter registered for Date rather than
		// created here. The cast requires that registered converter to be a DateConverter,
		// otherwise construction fails with a ClassCastException.
		this.global_typeConverterDateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
	}

	@Override
	public final ModelSaver<InvoiceUpdatesRecord> createSingleModelSaver() {
		// An autoincrement saver fits the rowId INTEGER PRIMARY KEY AUTOINCREMENT column declared
		// in getCreationQuery.
		return new AutoIncrementModelSaver<>();
	}

	@Override
	public final Class<InvoiceUpdatesRecord> getModelClass() {
		return InvoiceUpdatesRecord.class;
	}

	@Override
	public final PropertyRef[] getAllColumnProperties() {
		return ALL_COLUMN_PROPERTIES;
	}

	@Override
	public final Property getProperty(String columnName) {
		// QueryBuilder.quoteIfNeeded wraps an unquoted name in backticks, so both jobPk and
		// `jobPk` reach the same case. A name outside the eleven columns throws
		// IllegalArgumentException instead of returning null.
		String quotedName = QueryBuilder.quoteIfNeeded(columnName);
		switch(quotedName) {
			case "`jobPk`":
				return jobPk;
			case "`rowId`":
				return rowId;
			case "`invoiceNotes`":
				return invoiceNotes;
			case "`emailRecipients`":
				return emailRecipients;
			case "`dueDate`":
				return dueDate;
			case "`syncStatus`":
				return syncStatus;
			case "`documentIds`":
				return documentIds;
			case "`emailBody`":
				return emailBody;
			case "`invoiceDate`":
				return invoiceDate;
			case "`lastUpdate`":
				return lastUpdate;
			case "`photoIds`":
				return photoIds;
			default:
				throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
		}
	}

	@Override
	public final String getTableName() {
		return "`InvoiceUpdatesRecord`";
	}

	@Override
	public final String getCreationQuery() {
		// Dates are stored as INTEGER, and the three list columns plus syncStatus as TEXT. IF NOT
		// EXISTS makes the statement harmless when the table already exists.
		return "CREATE TABLE IF NOT EXISTS `InvoiceUpdatesRecord`(`rowId` INTEGER PRIMARY KEY AUTOINCREMENT, `jobPk` TEXT, `dueDate` INTEGER, `invoiceDate` INTEGER, `invoiceNotes` TEXT, `emailRecipients` TEXT, `emailBody` TEXT, `photoIds` TEXT, `documentIds` TEXT, `syncStatus` TEXT, `lastUpdate` INTEGER)";
	}

	@Override
	public final void bindToInsertStatement(DatabaseStatement statement, InvoiceUpdatesRecord model, int start) {
		// Indices are offset by start. With start 0 the ten values fill the ten placeholders of
		// getInsertStatementQuery, and bindToStatement passes 1 so they land after rowId. Each
		// nullable field is checked before conversion, so a null Date or list is bound as SQL NULL
		// and never reaches a converter.
		statement.bindStringOrNull(start + 1, model.getJobPk());
		statement.bindNullableLong(start + 2, model.getDueDate() != null?this.global_typeConverterDateConverter.getDBValue(model.getDueDate()):null);
		statement.bindNullableLong(start + 3, model.getInvoiceDate() != null?this.global_typeConverterDateConverter.getDBValue(model.getInvoiceDate()):null);
		statement.bindStringOrNull(start + 4, model.getInvoiceNotes());
		statement.bindStringOrNull(start + 5, model.getEmailRecipients() != null?this.typeConverterStringListTypeConverter.getDBValue(model.getEmailRecipients()):null);
		statement.bindStringOrNull(start + 6, model.getEmailBody());
		statement.bindStringOrNull(start + 7, model.getPhotoIds() != null?this.typeConverterLongListTypeConverter.getDBValue(model.getPhotoIds()):null);
		statement.bindStringOrNull(start + 8, model.getDocumentIds() != null?this.typeConverterLongListTypeConverter.getDBValue(model.getDocumentIds()):null);
		// Only the enum name() is stored. If an UpdateSyncStatus constant is renamed, rows holding
		// the old name no longer match it, and loadFromCursor then sets null.
		statement.bindStringOrNull(start + 9, model.getUpdateSyncStatus() != null?model.getUpdateSyncStatus().name():null);
		// lastUpdate is a primitive and is always bound, so rows written here never hold NULL in
		// that column.
		statement.bindLong(start + 10, model.getLastUpdate());
	}

	@Override
	public final ConditionGroup getPrimaryConditionClause(InvoiceUpdatesRecord model) {
		ConditionGroup clause = ConditionGroup.clause();
		// Matches on rowId alone, the only primary key column.
		clause.add(rowId.equalTo(model.rowId));
		return clause;
	}

	@Override
	public final void bindToInsertValues(ContentValues values, InvoiceUpdatesRecord model) {
		// Uses the same column set and conversions as bindToInsertStatement, keyed by quoted
		// column name. rowId is left out so the database assigns it.
		values.put("`jobPk`", model.getJobPk());
		values.put("`dueDate`", model.getDueDate() != null?this.global_typeConverterDateConverter.getDBValue(model.getDueDate()):null);
		values.put("`invoiceDate`", model.getInvoiceDate() != null?this.global_typeConverterDateConverter.getDBValue(model.getInvoiceDate()):null);
		values.put("`invoiceNotes`", model.getInvoiceNotes());
		values.put("`emailRecipients`", model.getEmailRecipients() != null?this.typeConverterStringListTypeConverter.getDBValue(model.getEmailRecipients()):null);
		values.put("`emailBody`", model.getEmailBody());
		values.put("`photoIds`", model.getPhotoIds() != null?this.typeConverterLongListTypeConverter.getDBValue(model.getPhotoIds()):null);
		values.put("`documentIds`", model.getDocumentIds() != null?this.typeConverterLongListTypeConverter.getDBValue(model.getDocumentIds()):null);
		values.put("`syncStatus`", model.getUpdateSyncStatus() != null?model.getUpdateSyncStatus().name():null);
		values.put("`lastUpdate`", Long.valueOf(model.getLastUpdate()));
	}

	@Override
	public final void bindToContentValues(ContentValues values, InvoiceUpdatesRecord model) {
		// Adds rowId on top of the insert values, for writes that need the full row including its
		// key.
		values.put("`rowId`", Integer.valueOf(model.rowId));
		this.bindToInsertValues(values, model);
	}

	@Override
	public final void bindToStatement(DatabaseStatement statement, InvoiceUpdatesRecord model) {
		// rowId goes in position 1, then start 1 shifts the other ten values to positions 2 to 11.
		// This matches the eleven placeholders of getCompiledStatementQuery.
		statement.bindLong(1, (long)model.rowId);
		this.bindToInsertStatement(statement, model, 1);
	}

	@Override
	public final void bindToDeleteStatement(DatabaseStatement statement, InvoiceUpdatesRecord model) {
		// Fills the single placeholder of getDeleteStatementQuery.
		statement.bindLong(1, (long)model.rowId);
	}

	@Override
	public final void bindToUpdateStatement(DatabaseStatement statement, InvoiceUpdatesRecord model) {
		// Positions 1 to 11 fill the SET list in table order, and position 12 fills the WHERE
		// clause. rowId is bound twice, so the row is found by its key and the key is rewritten to
		// its own value.
		statement.bindLong(1, (long)model.rowId);
		statement.bindStringOrNull(2, model.getJobPk());
		statement.bindNullableLong(3, model.getDueDate() != null?this.global_typeConverterDateConverter.getDBValue(model.getDueDate()):null);
		statement.bindNullableLong(4, model.getInvoiceDate() != null?this.global_typeConverterDateConverter.getDBValue(model.getInvoiceDate()):null);
		statement.bindStringOrNull(5, model.getInvoiceNotes());
		statement.bindStringOrNull(6, model.getEmailRecipients() != null?this.typeConverterStringListTypeConverter.getDBValue(model.getEmailRecipients()):null);
		statement.bindStringOrNull(7, model.getEmailBody());
		statement.bindStringOrNull(8, model.getPhotoIds() != null?this.typeConverterLongListTypeConverter.getDBValue(model.getPhotoIds()):null);
		statement.bindStringOrNull(9, model.getDocumentIds() != null?this.typeConverterLongListTypeConverter.getDBValue(model.getDocumentIds()):null);
		statement.bindStringOrNull(10, model.getUpdateSyncStatus() != null?model.getUpdateSyncStatus().name():null);
		statement.bindLong(11, model.getLastUpdate());
		statement.bindLong(12, (long)model.rowId);
	}

	@Override
	public final void loadFromCursor(FlowCursor cursor, InvoiceUpdatesRecord model) {
		// Plain columns use the OrDefault readers. For converted columns the index is looked up
		// first, and both a missing column (index -1) and a SQL NULL pass null to the converter,
		// which decides what the model receives.
		model.rowId = cursor.getIntOrDefault("rowId");
		model.setJobPk(cursor.getStringOrDefault("jobPk"));
		int index_dueDate = cursor.getColumnIndex("dueDate");
		if(index_dueDate != -1 && !cursor.isNull(index_dueDate)) {
			model.setDueDate(this.global_typeConverterDateConverter.getModelValue(Long.valueOf(cursor.getLong(index_dueDate))));
		} else {
			model.setDueDate(this.global_typeConverterDateConverter.getModelValue((Long)null));
		}

		int index_invoiceDate = cursor.getColumnIndex("invoiceDate");
		if(index_invoiceDate != -1 && !cursor.isNull(index_invoiceDate)) {
			model.setInvoiceDate(this.global_typeConverterDateConverter.getModelValue(Long.valueOf(cursor.getLong(index_invoiceDate))));
		} else {
			model.setInvoiceDate(this.global_typeConverterDateConverter.getModelValue((Long)null));
		}

		model.setInvoiceNotes(cursor.getStringOrDefault("invoiceNotes"));
		int index_emailRecipients = cursor.getColumnIndex("emailRecipients");
		if(index_emailRecipients != -1 && !cursor.isNull(index_emailRecipients)) {
			model.setEmailRecipients(this.typeConverterStringListTypeConverter.getModelValue(cursor.getString(index_emailRecipients)));
		} else {
			model.setEmailRecipients(this.typeConverterStringListTypeConverter.getModelValue((String)null));
		}

		model.setEmailBody(cursor.getStringOrDefault("emailBody"));
		int index_photoIds = cursor.getColumnIndex("photoIds");
		if(index_photoIds != -1 && !cursor.isNull(index_photoIds)) {
			model.setPhotoIds(this.typeConverterLongListTypeConverter.getModelValue(cursor.getString(index_photoIds)));
		} else {
			model.setPhotoIds(this.typeConverterLongListTypeConverter.getModelValue((String)null));
		}

		int index_documentIds = cursor.getColumnIndex("documentIds");
		if(index_documentIds != -1 && !cursor.isNull(index_documentIds)) {
			model.setDocumentIds(this.typeConverterLongListTypeConverter.getModelValue(cursor.getString(index_documentIds)));
		} else {
			model.setDocumentIds(this.typeConverterLongListTypeConverter.getModelValue((String)null));
		}

		int index_syncStatus = cursor.getColumnIndex("syncStatus");
		if(index_syncStatus != -1 && !cursor.isNull(index_syncStatus)) {
			try {
				// valueOf throws when the stored name matches no UpdateSyncStatus constant. The
				// catch turns that into null, so one bad row does not abort loading.
				model.setUpdateSyncStatus(UpdateSyncStatus.valueOf(cursor.getString(index_syncStatus)));
			} catch (IllegalArgumentException e) {
				model.setUpdateSyncStatus((UpdateSyncStatus)null);
			}
		} else {
			model.setUpdateSyncStatus((UpdateSyncStatus)null);
		}

		model.setLastUpdate(cursor.getLongOrDefault("lastUpdate"));
	}

	@Override
	public final boolean exists(InvoiceUpdatesRecord model, DatabaseWrapper wrapper) {
		// rowId > 0 is tested first, so a model never inserted (rowId still 0) answers false
		// without a query. Otherwise a SELECT on the primary key clause reports whether the row is
		// present.
		return model.rowId > 0 && SQLite.select().from(InvoiceUpdatesRecord.class).where(this.getPrimaryConditionClause(model)).hasData(wrapper);
	}

	@Override
	public final InvoiceUpdatesRecord newInstance() {
		return new InvoiceUpdatesRecord();
	}

	@Override
	public final Number getAutoIncrementingId(InvoiceUpdatesRecord model) {
		return Integer.valueOf(model.rowId);
	}

	@Override
	public final String getAutoIncrementingColumnName() {
		return "rowId";
	}

	@Override
	public final void updateAutoIncrement(InvoiceUpdatesRecord model, Number id) {
		// Receives the id generated on insert, so later updates and deletes bound by rowId target
		// that row. intValue() keeps only the low 32 bits of an id beyond int range.
		model.rowId = id.intValue();
	}

	@Override
	public final String getCompiledStatementQuery() {
		// Full insert including rowId, with eleven placeholders filled by bindToStatement.
		return "INSERT INTO `InvoiceUpdatesRecord`(`rowId`,`jobPk`,`dueDate`,`invoiceDate`,`invoiceNotes`,`emailRecipients`,`emailBody`,`photoIds`,`documentIds`,`syncStatus`,`lastUpdate`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
	}

	@Override
	public final String getInsertStatementQuery() {
		// Insert without rowId, so AUTOINCREMENT picks the key. Its ten placeholders fit
		// bindToInsertStatement with start 0.
		return "INSERT INTO `InvoiceUpdatesRecord`(`jobPk`,`dueDate`,`invoiceDate`,`invoiceNotes`,`emailRecipients`,`emailBody`,`photoIds`,`documentIds`,`syncStatus`,`lastUpdate`) VALUES (?,?,?,?,?,?,?,?,?,?)";
	}

	@Override
	public final String getUpdateStatementQuery() {
		return "UPDATE `InvoiceUpdatesRecord` SET `rowId`=?,`jobPk`=?,`dueDate`=?,`invoiceDate`=?,`invoiceNotes`=?,`emailRecipients`=?,`emailBody`=?,`photoIds`=?,`documentIds`=?,`syncStatus`=?,`lastUpdate`=? WHERE `rowId`=?";
	}

	@Override
	public final String getDeleteStatementQuery() {
		return "DELETE FROM `InvoiceUpdatesRecord` WHERE `rowId`=?";
	}

	// Accessors used by the converted column properties to reach this adapter's converters.
	static DateConverter getDateConverter(InvoiceUpdatesRecord_Table inst) {
		return inst.global_typeConverterDateConverter;
	}

	static StringListConverter getStringListConverter(InvoiceUpdatesRecord_Table inst) {
		return inst.typeConverterStringListTypeConverter;
	}

	static LongListConverter getLongListConverter(InvoiceUpdatesRecord_Table inst) {
		return inst.typeConverterLongListTypeConverter;
	}
}
