/*
 * Gives DAOs null-tolerant list queries and single-row queries by forwarding them to a replaceable
 * DaoOperations, which is FileDetailsDao by default. It also has save and delete helpers, which
 * skip null models and run through stored method references. Transactions go to the database
 * config given at construction.
 */
package app.data.repository;

import cc.o_2;

import com.raizlabs.android.dbflow.structure.b_2;

import ic.i_2;

import je.c_2;

import s0.g_2;

import java.util.Collections;
import java.util.List;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

/**
 * Base for DAOs: list and single queries through {@link DaoOperations}, plus saving and
 * deleting models and running transactions on the database.
 */
@SuppressWarnings({"varargs", "WeakerAccess"})
class BaseDao {
    // Package-private and not final, so code in this package can replace the operations that every
    // query here uses.
    DaoOperations delegate = new FileDetailsDao();
    public interface DaoOperations {
        void deleteRelated(Class entityWrapper, Class associatedItemWrapper, o_2 condition);

        void deleteFilesWithPhotos();

        <T extends b_2> List<T> queryList(Class<T> type, o_2... conditions);

        <T extends b_2> T querySingle(Class<T> type, o_2... conditions);
    }


    // saveAction holds b_2::save and deleteAction holds b_2::delete. saveModel and deleteModel
    // invoke them through their b method, passing the model and the wrapper.
    c_2<b_2, i_2> saveAction = b_2::save;
    c_2<b_2, i_2> deleteAction = b_2::delete;
    protected final com.raizlabs.android.dbflow.config.c_2 databaseConfig;

    BaseDao(com.raizlabs.android.dbflow.config.c_2 config) {
        databaseConfig = config;
    }

    protected <T extends b_2> List<T> queryList(Class<T> type, o_2... conditions) {
        List<T> retrievedList = delegate.queryList(type, conditions);
        // A null list from the delegate becomes an empty list, so callers need no null check on
        // this path.
        if (retrievedList == null)
            return Collections.emptyList();

        // isNotNull is the predicate handed to W in this chain, between wrapping the list with
        // g_2.k0 and finishing with v.
        return g_2.k0(retrievedList)
                .W(BaseDao::isNotNull)
                .v(s0.b_2.c());
    }

    private static boolean isNotNull(b_2 item) {
        return item != null;
    }

    void deleteModel(b_2 recordsDeleted, i_2 wrapper) {
        // A null model is skipped instead of being passed to deleteAction; saveModel follows the
        // same rule.
        if (recordsDeleted != null) {
            deleteAction.b(recordsDeleted, wrapper);
        }
    }

    void addTransaction(ITransaction element) {
        databaseConfig.f(element);
    }

    protected <T extends b_2> T querySingle(Class<T> type, o_2... conditions) {
        // Unlike queryList, this returns the delegate's result as it is, with no handling of null.
        return delegate.querySingle(type,conditions);
    }

    void saveModel(b_2 models, i_2 databaseWrapper) {
        if (models != null) {
            saveAction.b(models, databaseWrapper);
        }
    }
}
