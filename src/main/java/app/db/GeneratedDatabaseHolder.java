/*
 * Gives FlowManager the converters and the database definition once Database.init hands this class
 * to initModule.
 */
package app.db;

import com.briratro.work.data.model.Address;
import com.briratro.work.data.model.Contact;
import com.briratro.work.data.model.Coordinates;
import com.briratro.work.data.model.Status;
import com.briratro.work.data.record.converter.AddressDBFlowConverter;
import com.briratro.work.data.record.converter.BigDecimalDBFlowConverter;
import com.briratro.work.data.record.converter.ContactDBFlowConverter;
import com.briratro.work.data.record.converter.CoordinatesDBFlowConverter;
import com.briratro.work.data.record.converter.StatusDBFlowConverter;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

import converter.BooleanConverter;
import converter.DateConverter;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Registers the type converters that the table adapters look up by class, then the database
 * definition with its tables.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {

    public GeneratedDatabaseHolder() {
        // Each key is the Java class of a column value, so one converter serves that class in
        // every table. Putting the same class twice would keep only the later converter.
        typeConverters.put(Boolean.class, new BooleanConverter());
        typeConverters.put(Date.class, new DateConverter());
        typeConverters.put(BigDecimal.class, new BigDecimalDBFlowConverter());
        typeConverters.put(Status.class, new StatusDBFlowConverter());
        typeConverters.put(Address.class, new AddressDBFlowConverter());
        typeConverters.put(Contact.class, new ContactDBFlowConverter());
        typeConverters.put(Coordinates.class, new CoordinatesDBFlowConverter());
        // Built last, after every converter is in place. The object is not kept, because its
        // addModelAdapter calls register it with this holder.
        new Database_Database(this);
    }
}
