/*
 * Maps Templates objects to and from the `Templates` table, which has a Long id key and one text
 * column, invoiceJob. The bind methods fill the placeholders of the SQL strings returned below in
 * column order, loadFromCursor reads a row back into a model, and getPrimaryConditionClause
 * supplies the id match that exists relies on. No type converter is involved, so the constructor
 * only passes the database definition on.
 */
package com.briratro.work.data.model;

import android.content.ContentValues;

import cc.m_2;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

public final class TemplatesAdapter extends ModelAdapter<Templates> {
	
	public static final dc.b_2<Long> idProperty = new dc.b_2<Long>(Templates.class, "id");

	public static final dc.b_2<String> invoiceJobProperty = new dc.b_2<String>(Templates.class, "invoiceJob");

	public static final dc.a_2[] allColumnProperties = new dc.a_2[]{idProperty, invoiceJobProperty};

	public TemplatesAdapter(DatabaseDefinition manager) {
		super(manager);
	}

	@Override
	public final void bindToInsertStatement(ic.g_2 statement, Templates model, int start) {
		statement.f(start + 1, model.getId());
		statement.h(start + 2, model.getInvoiceJob());
	}

	@Override
	public final void bindToInsertValues(ContentValues values, Templates model) {
		values.put("`id`", model.getId());
		values.put("`invoiceJob`", model.getInvoiceJob());
	}

	/**
	 * Three values are bound: id and invoiceJob for SET, then id again for the WHERE of the update
	 * string, so the row is found by the id the model currently holds.
	 */
	@Override
	public final void bindToUpdateStatement(ic.g_2 statement, Templates model) {
		statement.f(1, model.getId());
		statement.h(2, model.getInvoiceJob());
		statement.f(3, model.getId());
	}

	/**
	 * Deletion matches on id alone, the single placeholder of the delete string.
	 */
	@Override
	public final void bindToDeleteStatement(ic.g_2 statement, Templates model) {
		statement.f(1, model.getId());
	}

	@Override
	public final boolean exists(Templates model, ic.i_2 wrapper) {
		return SQLite.d().d(Templates.class).y(getPrimaryConditionClause(model)).j(wrapper);
	}

	@Override
	public final m_2 getPrimaryConditionClause(Templates model) {
		m_2 clause = m_2.s();
		clause.q(idProperty.d(model.getId()));
		return clause;
	}

	@Override
	public final void loadFromCursor(ic.j_2 cursor, Templates model) {
		model.setId(cursor.f0("id"));
		model.setInvoiceJob(cursor.k0("invoiceJob"));
	}

	/**
	 * Names go through QueryBuilder.n first and must then equal one of the two backtick-quoted
	 * columns; other names throw IllegalArgumentException.
	 */
	@Override
	public final dc.b_2 getProperty(String name) {
		name = QueryBuilder.n(name);
		switch (name) {
			case "`id`": {
				return idProperty;
			}
			case "`invoiceJob`": {
				return invoiceJobProperty;
			}
			default: {
				throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
			}
		}
	}

	/**
	 * PRIMARY KEY(`id`) is the only constraint, so invoiceJob may be NULL or repeated across rows.
	 */
	@Override
	public final String getCreationQuery() {
		return "CREATE TABLE IF NOT EXISTS `Templates`(`id` INTEGER, `invoiceJob` TEXT, PRIMARY KEY(`id`))";
	}

	@Override
	public final String getCompiledStatementQuery() {
		return "INSERT INTO `Templates`(`id`,`invoiceJob`) VALUES (?,?)";
	}

	@Override
	public final Class<Templates> getModelClass() {
		return Templates.class;
	}

	@Override
	public final String getTableName() {
		return "`Templates`";
	}

	@Override
	public final dc.a_2[] getAllColumnProperties() {
		return allColumnProperties;
	}

	@Override
	public final Templates newInstance() {
		return new Templates();
	}

	@Override
	public final String getDeleteStatementQuery() {
		return "DELETE FROM `Templates` WHERE `id`=?";
	}

	@Override
	public final String getUpdateStatementQuery() {
		return "UPDATE `Templates` SET `id`=?,`invoiceJob`=? WHERE `id`=?";
	}
}
