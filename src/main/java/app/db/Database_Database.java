/*
 * Binds the app database to DBFlow. The constructor registers one model adapter per table with
 * both this definition and the holder, and createHelper builds the open helper when the database
 * is first needed. The holder must already carry its type converters when the constructor runs,
 * which GeneratedDatabaseHolder ensures by creating this definition last. Name and version are
 * read from Database's constants, so Database stays the one place to change them.
 */
package app.db;

import com.briratro.work.data.model.StatusAdapter;
import com.briratro.work.data.model.TaxRateAdapter;
import com.briratro.work.data.model.TemplatesAdapter;
import com.briratro.work.data.model.details.EquipmentAdapter;
import com.briratro.work.data.model.details.FileAdapter;
import com.briratro.work.data.model.details.PartAdapter;
import com.briratro.work.data.model.details.SignatureAdapter;
import com.briratro.work.data.record.BillingDetailsRecord_Table;
import com.briratro.work.data.record.CompanyInfoRecord_Table;
import com.briratro.work.data.record.JobDetailsRecord_Equipment_Table;
import com.briratro.work.data.record.JobDetailsRecord_File_Table;
import com.briratro.work.data.record.JobDetailsRecord_Part_Table;
import com.briratro.work.data.record.JobDetailsRecord_Photo_Table;
import com.briratro.work.data.record.JobDetailsRecord_Signature_Table;
import com.briratro.work.data.record.JobDetailsRecord_Table;
import com.briratro.work.data.record.PaymentTypeRecord_Table;
import com.briratro.work.data.record.WorkRecord_Table;
import com.briratro.work.data.record.clockinout.ClockInOutRecord_Table;
import com.briratro.work.data.record.details.CustomFieldOptionRecord_Table;
import com.briratro.work.data.record.details.CustomFieldRecord_Table;
import com.briratro.work.data.record.details.SelectedCustomFieldOptionRecord_Table;
import com.briratro.work.data.record.details.StatusEventRecord_Table;
import com.briratro.work.data.record.product.ProductRecord_Table;
import com.briratro.work.data.record.sfquestion.answer.AnswerOptionRecord_Table;
import com.briratro.work.data.record.sfquestion.answer.AnswerRecord_Table;
import com.briratro.work.data.record.sfquestion.question.QuestionOptionRecord_Table;
import com.briratro.work.data.record.sfquestion.question.QuestionRecord_Table;
import com.briratro.work.data.record.updates.CompletionNotesUpdatesRecord_Table;
import com.briratro.work.data.record.updates.CustomFieldsUpdatesRecord_Table;
import com.briratro.work.data.record.updates.InvoiceUpdatesRecord_Table;
import com.briratro.work.data.record.updates.JobDetailsPhotoUpdatesRecord_Table;
import com.briratro.work.data.record.updates.JobDetailsSignatureUpdatesRecord_Table;
import com.briratro.work.data.record.updates.JobDetailsStatusUpdatesRecord_Table;
import com.briratro.work.data.record.updates.PartRemoteIdsRecord_Table;
import com.briratro.work.data.record.updates.PartUpdatesRecord_Table;
import com.briratro.work.data.record.updates.PaymentUpdatesRecord_Table;
import com.briratro.work.data.record.updates.ProductRemoteIdsRecord_Table;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.structure.database.FlowSQLiteOpenHelper;

import work.db.WorkDatabase;

/**
 * The definition of {@link Database}: its name, version and 37 tables. Its open helper is a
 * {@link WorkDatabase}, which drops and recreates every table when the version goes up.
 */
public final class Database_Database extends DatabaseDefinition {

    /**
     * Each call hands one table's adapter to addModelAdapter together with the holder, which links
     * that model class to this definition in the holder so FlowManager can find the database for
     * any table.
     */
    public Database_Database(DatabaseHolder holder) {
        // Adapters built with the holder as well get it so they can look up its type converters,
        // which GeneratedDatabaseHolder puts in place before this constructor runs.
        addModelAdapter(new StatusAdapter(this), holder);
        addModelAdapter(new TaxRateAdapter(holder, this), holder);
        addModelAdapter(new TemplatesAdapter(this), holder);
        addModelAdapter(new EquipmentAdapter(holder, this), holder);
        addModelAdapter(new FileAdapter(holder, this), holder);
        addModelAdapter(new PartAdapter(holder, this), holder);
        addModelAdapter(new SignatureAdapter(this), holder);
        addModelAdapter(new BillingDetailsRecord_Table(holder, this), holder);
        addModelAdapter(new CompanyInfoRecord_Table(this), holder);
        addModelAdapter(new JobDetailsRecord_Equipment_Table(this), holder);
        addModelAdapter(new JobDetailsRecord_File_Table(this), holder);
        addModelAdapter(new JobDetailsRecord_Part_Table(this), holder);
        addModelAdapter(new JobDetailsRecord_Photo_Table(this), holder);
        addModelAdapter(new JobDetailsRecord_Signature_Table(this), holder);
        addModelAdapter(new JobDetailsRecord_Table(holder, this), holder);
        addModelAdapter(new PaymentTypeRecord_Table(this), holder);
        addModelAdapter(new WorkRecord_Table(holder, this), holder);
        addModelAdapter(new ClockInOutRecord_Table(holder, this), holder);
        addModelAdapter(new CustomFieldOptionRecord_Table(this), holder);
        addModelAdapter(new CustomFieldRecord_Table(holder, this), holder);
        addModelAdapter(new SelectedCustomFieldOptionRecord_Table(this), holder);
        addModelAdapter(new StatusEventRecord_Table(holder, this), holder);
        addModelAdapter(new ProductRecord_Table(holder, this), holder);
        addModelAdapter(new AnswerOptionRecord_Table(this), holder);
        addModelAdapter(new AnswerRecord_Table(holder, this), holder);
        addModelAdapter(new QuestionOptionRecord_Table(this), holder);
        addModelAdapter(new QuestionRecord_Table(this), holder);
        // The updates tables from here on back the outbox of pending updates;
        // InvoiceUpdatesRecord_Table, for one, is the table that InvoiceUpdatesRepository writes
        // and queries.
        addModelAdapter(new CompletionNotesUpdatesRecord_Table(this), holder);
        addModelAdapter(new CustomFieldsUpdatesRecord_Table(this), holder);
        addModelAdapter(new InvoiceUpdatesRecord_Table(holder, this), holder);
        addModelAdapter(new JobDetailsPhotoUpdatesRecord_Table(this), holder);
        addModelAdapter(new JobDetailsSignatureUpdatesRecord_Table(this), holder);
        addModelAdapter(new JobDetailsStatusUpdatesRecord_Table(holder, this), holder);
        addModelAdapter(new PartRemoteIdsRecord_Table(this), holder);
        addModelAdapter(new PartUpdatesRecord_Table(holder, this), holder);
        addModelAdapter(new PaymentUpdatesRecord_Table(holder, this), holder);
        addModelAdapter(new ProductRemoteIdsRecord_Table(this), holder);
    }

    /**
     * DBFlow calls this when it needs the open helper. The injector runs before the helper is
     * returned, so its dependencies are set before any create or upgrade step uses them.
     */
    @Override
    protected FlowSQLiteOpenHelper createHelper() {
        WorkDatabase helper = new WorkDatabase(this, null);
        // Database.helperInjector is read here, not when the holder is built, so Database.init
        // must set it before the database is first opened. When it is null, the helper goes out
        // uninjected.
        if (Database.helperInjector != null) {
            Database.helperInjector.inject(helper);
        }
        return helper;
    }

    /**
     * Lookups made by Database.class resolve to this definition.
     */
    @Override
    public Class<?> getAssociatedDatabaseClassFile() {
        return Database.class;
    }

    /**
     * Database.NAME, the same value under all three class names.
     */
    @Override
    public String getDatabaseName() {
        return Database.NAME;
    }

    /**
     * Raising Database.VERSION changes what this returns, and that is what sets off the open
     * helper's upgrade path.
     */
    @Override
    public int getDatabaseVersion() {
        return Database.VERSION;
    }
}
