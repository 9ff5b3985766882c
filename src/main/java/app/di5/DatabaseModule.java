/*
 * Builds a currency StringSetting on top of CurrencyPreferences, and a TaxRateRepository over
 * whatever FlowManager.d returns for the Database class.
 */
package app.di5;

import android.content.Context;
import app.data.repository.TaxRateRepository;
import app.db.Database;
import app.preferences.CurrencyPreferences;
import app.work.repository.StringSetting;
import app.work.repository.TaxRateModel;
import com.raizlabs.android.dbflow.config.FlowManager;

public class DatabaseModule {
    StringSetting provideSettings(Context context) {
        final CurrencyPreferences preferences = new CurrencyPreferences(context);
        // Both methods share the CurrencyPreferences instance created in this call, and each call
        // to provideSettings creates a new one.
        return new StringSetting() {
            @Override
            public String getValue() {
                return preferences.getCurrency().a();
            }

            @Override
            public void setValue(String value) {
                preferences.edit().currency().a(value).a();
            }
        };
    }

    TaxRateModel provideRepository() {
        return new TaxRateRepository(FlowManager.d(Database.class));
    }
}
