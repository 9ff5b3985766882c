/*
 * Maps CompletionNotesUpdatesRecord to the CompletionNotesUpdatesRecord table through five
 * columns: rowId, pk, completionNotes, syncStatus and lastUpdate. The bind methods copy model
 * fields into SQL statements or ContentValues in the same column order as the query strings.
 * loadFromCursor does the reverse when reading rows. The status enum crosses the boundary as its
 * name string. rowId is the auto-increment key, so plain inserts leave it out and
 * updateAutoIncrement writes the assigned id back onto the model.
 */
package com.briratro.work.data.record.updates;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import query.ConditionGroup;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import database.DatabaseStatement;
import database.DatabaseWrapper;
import database.FlowCursor;

import query.field.Property;
import query.field.PropertyRef;
import query.field.TypedProperty;

import saveable.AutoIncrementModelSaver;
import saveable.ModelSaver;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public final class CompletionNotesUpdatesRecord_Table extends ModelAdapter<CompletionNotesUpdatesRecord> {
   /**
    * Column references for building typed queries; the field updateSyncStatus is exposed here
    * under its column name syncStatus.
    */
   public static final Property<Integer> rowId = new Property<>(CompletionNotesUpdatesRecord.class, "rowId");
   public static final Property<String> pk = new Property<>(CompletionNotesUpdatesRecord.class, "pk");
   public static final Property<String> completionNotes = new Property<>(CompletionNotesUpdatesRecord.class, "completionNotes");
   public static final TypedProperty<String, UpdateSyncStatus> syncStatus = new TypedProperty<>(CompletionNotesUpdatesRecord.class, "syncStatus");
   public static final Property<Long> lastUpdate = new Property<>(CompletionNotesUpdatesRecord.class, "lastUpdate");
   public static final PropertyRef[] ALL_COLUMN_PROPERTIES;

   @Override
   public final Property getProperty(String columnName) {
      // The switch cases are backtick-quoted names, so the input is normalized first; any name
      // that is not one of the five columns throws.
      String quotedName = QueryBuilder.quoteIfNeeded(columnName);
      switch (quotedName) {
         case "`rowId`":
            return rowId;
         case "`completionNotes`":
            return completionNotes;
         case "`pk`":
            return pk;
         case "`syncStatus`":
            return syncStatus;
         case "`lastUpdate`":
            return lastUpdate;
         default:
            throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
   }

   public CompletionNotesUpdatesRecord_Table(DatabaseDefinition databaseDefinition) {
      super(databaseDefinition);
   }

   @Override
   public final void bindToContentValues(ContentValues values, CompletionNotesUpdatesRecord model) {
      // ContentValues for a full row add rowId and then reuse the four insert columns, so the two
      // paths cannot drift apart.
      values.put("`rowId`", Integer.valueOf(model.rowId));
      this.bindToInsertValues(values, model);
   }

   @Override
   public final void bindToDeleteStatement(DatabaseStatement statement, CompletionNotesUpdatesRecord model) {
      // Fills the single placeholder of getDeleteStatementQuery, which deletes by rowId.
      statement.bindLong(1, model.rowId);
   }

   /**
    * Writes pk, completionNotes, syncStatus and lastUpdate at start+1 through start+4. With start
    * 0 they fill the four placeholders of getInsertStatementQuery, and with start 1 they follow
    * rowId in the compiled five-column insert.
    */
   @Override
   public final void bindToInsertStatement(DatabaseStatement statement, CompletionNotesUpdatesRecord model, int start) {
      statement.bindStringOrNull(start + 1, model.pk);
      statement.bindStringOrNull(start + 2, model.completionNotes);
      UpdateSyncStatus status = model.updateSyncStatus;
      String statusName;
      // A null status is stored as SQL NULL rather than failing on name().
      if(status != null) {
         statusName = status.name();
      } else {
         statusName = null;
      }

      statement.bindStringOrNull(start + 3, statusName);
      statement.bindLong(start + 4, model.lastUpdate);
   }

   @Override
   public final void bindToInsertValues(ContentValues values, CompletionNotesUpdatesRecord model) {
      values.put("`pk`", model.pk);
      values.put("`completionNotes`", model.completionNotes);
      UpdateSyncStatus status = model.updateSyncStatus;
      String statusName;
      if(status != null) {
         statusName = status.name();
      } else {
         statusName = null;
      }

      values.put("`syncStatus`", statusName);
      values.put("`lastUpdate`", Long.valueOf(model.lastUpdate));
   }

   @Override
   public final void bindToStatement(DatabaseStatement statement, CompletionNotesUpdatesRecord model) {
      // rowId goes at position 1 and the other columns shift by one, matching
      // getCompiledStatementQuery's (?,?,?,?,?).
      statement.bindLong(1, model.rowId);
      this.bindToInsertStatement(statement, model, 1);
   }

   @Override
   public final void bindToUpdateStatement(DatabaseStatement statement, CompletionNotesUpdatesRecord model) {
      // Positions 1 to 5 fill the SET list. Position 6 is the WHERE rowId, so the same id appears
      // twice.
      statement.bindLong(1, model.rowId);
      statement.bindStringOrNull(2, model.pk);
      statement.bindStringOrNull(3, model.completionNotes);
      UpdateSyncStatus status = model.updateSyncStatus;
      String statusName;
      if(status != null) {
         statusName = status.name();
      } else {
         statusName = null;
      }

      statement.bindStringOrNull(4, statusName);
      statement.bindLong(5, model.lastUpdate);
      statement.bindLong(6, model.rowId);
   }

   @Override
   public final boolean exists(CompletionNotesUpdatesRecord model, DatabaseWrapper wrapper) {
      // An unsaved model has rowId 0, so the count query is skipped and the result is false.
      return model.rowId > 0
              && SQLite.selectCountOf().from(CompletionNotesUpdatesRecord.class).where(this.getPrimaryConditionClause(model)).hasData(wrapper);
   }

   @Override
   public final Number getAutoIncrementingId(CompletionNotesUpdatesRecord model) {
      return model.rowId;
   }

   @Override
   public final String getAutoIncrementingColumnName() {
      return "rowId";
   }

   @Override
   public final String getCompiledStatementQuery() {
      // This insert includes rowId explicitly, unlike getInsertStatementQuery, which lets SQLite
      // assign it.
      return "INSERT INTO `CompletionNotesUpdatesRecord`(`rowId`,`pk`,`completionNotes`,`syncStatus`,`lastUpdate`) VALUES (?,?,?,?,?)";
   }

   @Override
   public final String getCreationQuery() {
      // AUTOINCREMENT on rowId means ids are assigned by SQLite. The enum status is TEXT and the
      // timestamp is INTEGER milliseconds.
      return "CREATE TABLE IF NOT EXISTS `CompletionNotesUpdatesRecord`(`rowId` INTEGER PRIMARY KEY AUTOINCREMENT, `pk` TEXT, `completionNotes` TEXT, `syncStatus` TEXT, `lastUpdate` INTEGER)";
   }

   @Override
   public final String getDeleteStatementQuery() {
      return "DELETE FROM `CompletionNotesUpdatesRecord` WHERE `rowId`=?";
   }

   @Override
   public final String getInsertStatementQuery() {
      return "INSERT INTO `CompletionNotesUpdatesRecord`(`pk`,`completionNotes`,`syncStatus`,`lastUpdate`) VALUES (?,?,?,?)";
   }

   @Override
   public final Class<CompletionNotesUpdatesRecord> getModelClass() {
      return CompletionNotesUpdatesRecord.class;
   }

   @Override
   public final ConditionGroup getPrimaryConditionClause(CompletionNotesUpdatesRecord model) {
      ConditionGroup clause = ConditionGroup.clause();
      // Identifies a row only by rowId; pk is not unique here, so several pending updates for one
      // job can coexist.
      clause.and(rowId.eq(model.rowId));
      return clause;
   }

   @Override
   public final PropertyRef[] getAllColumnProperties() {
      return ALL_COLUMN_PROPERTIES;
   }

   @Override
   public final String getTableName() {
      return "`CompletionNotesUpdatesRecord`";
   }

   @Override
   public final String getUpdateStatementQuery() {
      return "UPDATE `CompletionNotesUpdatesRecord` SET `rowId`=?,`pk`=?,`completionNotes`=?,`syncStatus`=?,`lastUpdate`=? WHERE `rowId`=?";
   }

   @Override
   public final void loadFromCursor(FlowCursor cursor, CompletionNotesUpdatesRecord model) {
      // The OrDefault reads fall back to a default value when the column is absent or null, rather
      // than throwing.
      model.rowId = cursor.getIntOrDefault("rowId");
      model.pk = cursor.getStringOrDefault("pk");
      model.completionNotes = cursor.getStringOrDefault("completionNotes");
      int index = cursor.getColumnIndex("syncStatus");
      // A missing syncStatus column (index -1) or a NULL value both load as a null status.
      if(index != -1 && !cursor.isNull(index)) {
         try {
            model.updateSyncStatus = UpdateSyncStatus.valueOf(cursor.getString(index));
         } catch (IllegalArgumentException e) {
            // Unknown stored status names are read as null
            model.updateSyncStatus = null;
         }
      } else {
         model.updateSyncStatus = null;
      }

      model.lastUpdate = cursor.getLongOrDefault("lastUpdate");
   }

   @Override
   public final CompletionNotesUpdatesRecord newInstance() {
      return new CompletionNotesUpdatesRecord();
   }

   @Override
   public final ModelSaver<CompletionNotesUpdatesRecord> createSingleModelSaver() {
      // Pairs with getAutoIncrementingColumnName and updateAutoIncrement, which put the
      // database-assigned id into rowId.
      return new AutoIncrementModelSaver<>();
   }

   @Override
   public final void updateAutoIncrement(CompletionNotesUpdatesRecord model, Number id) {
      // Narrows the returned id to the model's int field.
      model.rowId = id.intValue();
   }

   static {
      // Same order as the columns in the creation and compiled insert queries.
      ALL_COLUMN_PROPERTIES = new PropertyRef[]{rowId, pk, completionNotes, syncStatus, lastUpdate};
   }
}
