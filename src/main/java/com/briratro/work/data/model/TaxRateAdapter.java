/*
 * Maps TaxRate objects to and from the `TaxRate` table through DBFlow's ModelAdapter: the bind
 * methods copy model fields into insert, update and delete statements or ContentValues, and
 * loadFromCursor copies a row back into a model. The two Boolean fields pass through one
 * converter, taken from the database holder in the constructor, which the isDefault and isActive
 * properties reach through converterOf. Every bind method must fill its placeholders in the column
 * order of the SQL strings further down: id, name, rate, isDefault, isActive.
 */
package com.briratro.work.data.model;

import android.content.ContentValues;

import cc.m_2;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

public final class TaxRateAdapter extends ModelAdapter<TaxRate> {
	
	public static final dc.b_2<Integer> idProperty = new dc.b_2<Integer>(TaxRate.class, "id");

	public static final dc.b_2<String> nameProperty = new dc.b_2<String>(TaxRate.class, "name");

	public static final dc.b_2<Double> rateProperty = new dc.b_2<Double>(TaxRate.class, "rate");

	// Boolean columns are stored as INTEGER and resolve their converter through the registered adapter.
	public static final dc.c_2<Integer,Boolean> isDefaultProperty = new dc.c_2<Integer, Boolean>(TaxRate.class, "isDefault", true, new dc.c_2.a_2() {
		@Override
		public yb.g_2 getTypeConverter(Class<?> modelClass) {
			return TaxRateAdapter.converterOf((TaxRateAdapter) FlowManager.f(modelClass));
		}
	});

	public static final dc.c_2<Integer,Boolean> isActiveProperty = new dc.c_2<Integer, Boolean>(TaxRate.class, "isActive", true, new dc.c_2.a_2() {
		@Override
		public yb.g_2 getTypeConverter(Class<?> modelClass) {
			return TaxRateAdapter.converterOf((TaxRateAdapter) FlowManager.f(modelClass));
		}
	});

	/**
	 * Ordered like the columns of the CREATE and INSERT strings; getAllColumnProperties hands out
	 * this same array, not a copy.
	 */
	public static final dc.a_2[] allColumnProperties = new dc.a_2[]{idProperty, nameProperty, rateProperty, isDefaultProperty, isActiveProperty};

	private final yb.b_2 typeConverter;

	public TaxRateAdapter(DatabaseHolder databaseHolder, DatabaseDefinition manager) {
		super(manager);
		// The holder's converter for Boolean is cast to yb.b_2, so registering a converter of
		// another type for Boolean makes construction throw ClassCastException.
		typeConverter = (yb.b_2) databaseHolder.getTypeConverterForClass(Boolean.class);
	}

	/**
	 * Positions are offset by start so the five values can follow earlier placeholders; with start
	 * 0 they fill the five ? of the compiled INSERT in order, id at 1 through isActive at 5.
	 */
	@Override
	public final void bindToInsertStatement(ic.g_2 statement, com.briratro.work.data.model.TaxRate model, int start) {
		statement.i(start + 1, model.getId());
		statement.h(start + 2, model.getName());
		statement.e(start + 3, model.getRate());
		Boolean isDefault = model.isDefault;
		// A null Boolean is bound as null rather than converted, so an unset flag is stored as
		// NULL instead of a default value.
		statement.i(start + 4, isDefault != null ? typeConverter.getDBValue(isDefault): null );
		Boolean isActive = model.isActive;
		statement.i(start + 5, isActive != null ? typeConverter.getDBValue(isActive): null );
	}

	@Override
	public final void bindToInsertValues(ContentValues values, com.briratro.work.data.model.TaxRate model) {
		values.put("`id`", model.getId());
		values.put("`name`", model.getName());
		values.put("`rate`", model.getRate());
		Boolean isDefault = model.isDefault;
		values.put("`isDefault`", isDefault != null ? typeConverter.getDBValue(isDefault): null );
		Boolean isActive = model.isActive;
		values.put("`isActive`", isActive != null ? typeConverter.getDBValue(isActive): null );
	}

	/**
	 * Six placeholders are filled: the five SET values in table order, then the current id again
	 * for the WHERE clause, so the row is matched on the id the model holds now.
	 */
	@Override
	public final void bindToUpdateStatement(ic.g_2 statement, com.briratro.work.data.model.TaxRate model) {
		statement.i(1, model.getId());
		statement.h(2, model.getName());
		statement.e(3, model.getRate());
		Boolean isDefault = model.isDefault;
		statement.i(4, isDefault != null ? typeConverter.getDBValue(isDefault): null );
		Boolean isActive = model.isActive;
		statement.i(5, isActive != null ? typeConverter.getDBValue(isActive): null );
		statement.i(6, model.getId());
	}

	@Override
	public final void bindToDeleteStatement(ic.g_2 statement, com.briratro.work.data.model.TaxRate model) {
		statement.i(1, model.getId());
	}

	/**
	 * The query is filtered by getPrimaryConditionClause, so existence depends on the id alone;
	 * the wrapper is handed to the last call of the chain.
	 */
	@Override
	public final boolean exists(com.briratro.work.data.model.TaxRate model, ic.i_2 wrapper) {
		return SQLite.d().d(com.briratro.work.data.model.TaxRate.class).y(getPrimaryConditionClause(model)).j(wrapper);
	}

	@Override
	public final m_2 getPrimaryConditionClause(com.briratro.work.data.model.TaxRate model) {
		m_2 clause = m_2.s();
		clause.q(com.briratro.work.data.model.TaxRateAdapter.idProperty.d(model.getId()));
		return clause;
	}

	/**
	 * The name is passed through QueryBuilder.n and then compared with backtick-quoted names of
	 * this table's five columns; any other name throws IllegalArgumentException.
	 */
	@Override
	public final dc.b_2 getProperty(String name) {
		name = QueryBuilder.n(name);
		switch (name) {
			case "`id`": {
				return idProperty;
			}
			case "`name`": {
				return nameProperty;
			}
			case "`rate`": {
				return rateProperty;
			}
			case "`isDefault`": {
				return isDefaultProperty;
			}
			case "`isActive`": {
				return isActiveProperty;
			}
			default: {
				throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
			}
		}
	}

	@Override
	public final void loadFromCursor(ic.j_2 cursor, com.briratro.work.data.model.TaxRate model) {
		model.setId(cursor.d0("id", null));
		model.setName(cursor.k0("name"));
		model.setRate(cursor.A("rate", null));
		// getColumnIndex returns -1 when the cursor lacks the column; that case and a NULL value
		// both go to getModelValue(null), so the converter decides the flag instead of the field
		// keeping its old value.
		int index_isDefault = cursor.getColumnIndex("isDefault");
		if(index_isDefault != -1 && !cursor.isNull(index_isDefault)) {
			model.isDefault = typeConverter.getModelValue(cursor.getInt(index_isDefault));
		} else {
			model.isDefault = typeConverter.getModelValue(null);
		}
		int index_isActive = cursor.getColumnIndex("isActive");
		if(index_isActive != -1 && !cursor.isNull(index_isActive)) {
			model.isActive = typeConverter.getModelValue(cursor.getInt(index_isActive));
		} else {
			model.isActive = typeConverter.getModelValue(null);
		}
	}

	@Override
	public final String getCreationQuery() {
		return "CREATE TABLE IF NOT EXISTS `TaxRate`(`id` INTEGER, `name` TEXT, `rate` REAL, `isDefault` INTEGER, `isActive` INTEGER, PRIMARY KEY(`id`))";
	}

	@Override
	public final String getCompiledStatementQuery() {
		return "INSERT INTO `TaxRate`(`id`,`name`,`rate`,`isDefault`,`isActive`) VALUES (?,?,?,?,?)";
	}

	@Override
	public final Class<com.briratro.work.data.model.TaxRate> getModelClass() {
		return com.briratro.work.data.model.TaxRate.class;
	}

	@Override
	public final String getTableName() {
		return "`TaxRate`";
	}

	@Override
	public final dc.a_2[] getAllColumnProperties() {
		return allColumnProperties;
	}

	@Override
	public final com.briratro.work.data.model.TaxRate newInstance() {
		return new com.briratro.work.data.model.TaxRate();
	}

	@Override
	public final String getDeleteStatementQuery() {
		return "DELETE FROM `TaxRate` WHERE `id`=?";
	}

	@Override
	public final String getUpdateStatementQuery() {
		return "UPDATE `TaxRate` SET `id`=?,`name`=?,`rate`=?,`isDefault`=?,`isActive`=? WHERE `id`=?";
	}

	/**
	 * Static so the anonymous converter lookups in the two flag properties can read the private
	 * field of the adapter that FlowManager.f returns for the model class.
	 */
	static yb.b_2 converterOf(TaxRateAdapter adapter) { return adapter.typeConverter;}
}
