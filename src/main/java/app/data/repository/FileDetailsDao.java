/*
 * Runs the statements behind BaseDao through DBFlow's SQLite builder: two statements that pass an
 * ExistenceCondition, plus the list and single-row queries. deleteRelated takes both tables and
 * the condition from the caller. deleteFilesWithPhotos fixes the outer table to File and gives the
 * condition a union of two subqueries, one over file records and one over photo records. The two
 * query methods share one chain and differ only in its last call.
 */
package app.data.repository;

import cc.o_2;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.briratro.work.data.model.details.File;
import com.briratro.work.data.model.details.FileAdapter;
import com.briratro.work.data.record.JobDetailsRecord_File;
import com.briratro.work.data.record.JobDetailsRecord_File_Table;
import com.briratro.work.data.record.JobDetailsRecord_Photo;
import com.briratro.work.data.record.JobDetailsRecord_Photo_Table;

import com.raizlabs.android.dbflow.structure.b_2;

import java.util.List;

import app.db.ExistenceCondition;

/**
 * Default DaoOperations that BaseDao delegates to. Every method builds its statement through SQLite
 * and runs it immediately.
 */
public class FileDetailsDao implements BaseDao.DaoOperations {

    @Override
    public void deleteRelated(Class entityWrapper, Class associatedItemWrapper, o_2 condition) {
        // entityWrapper is the outer table. The subquery is built from associatedItemWrapper with
        // the caller's condition as its only argument, and g runs the whole statement.
        SQLite.b(entityWrapper).y()
                .v(new ExistenceCondition()
                        .setSubquery(SQLite.c()
                                .d(associatedItemWrapper)
                                .y(condition)))
                .g();
    }

    @Override
    public void deleteFilesWithPhotos() {
        SQLite.b(File.class).y()
                .v(new ExistenceCondition()
                        .setUnion(
                                SQLite.c().d(JobDetailsRecord_File.class)
                                            .y(JobDetailsRecord_File_Table.file_id.b(FileAdapter.idProperty)),
                                SQLite.c().d(JobDetailsRecord_Photo.class)
                                        .y(JobDetailsRecord_Photo_Table.file_id.b(FileAdapter.idProperty))))
                .g();
    }

    @SuppressWarnings({"unchecked", "varargs"})
    @Override
    public <T extends b_2> List<T> queryList(Class<T> type, o_2... conditions) {
        // With no conditions given, the varargs array is empty and y receives zero conditions.
        return SQLite.c().d(type).y(conditions).t();
    }

    @SuppressWarnings("varargs")
    @Override
    public <T extends b_2> T querySingle(Class<T> type, o_2... conditions) {
        // Same chain as queryList, but it ends in u instead of t.
        return SQLite.c().d(type).y(conditions).u();
    }
}
