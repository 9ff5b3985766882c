/*
 * Saves, reads and clears the company's templates through BaseDao's helpers.
 */
package app.data.repository;

import com.briratro.work.data.model.Templates;
import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.work.repository.TemplateRepository;

/**
 * Stores the company's templates as the single row of the Templates table.
 */
public class TemplateStore extends BaseDao implements TemplateRepository {

    public TemplateStore(c_2 database) {
        super(database);
    }

    @Override
    public void clear() {
        // Runs directly, outside addTransaction, and empties the table, after which hasTemplates
        // returns false.
        SQLite.delete(Templates.class).execute();
    }

    @Override
    public void saveTemplates(Templates templates) {
        addTransaction(database -> saveModel(templates, database));
    }

    @Override
    public Templates getTemplates() {
        return querySingle(Templates.class);
    }

    /**
     * True once any Templates row exists, found by the same single-row query that getTemplates
     * uses.
     */
    @Override
    public boolean hasTemplates() {
        return getTemplates() != null;
    }
}
