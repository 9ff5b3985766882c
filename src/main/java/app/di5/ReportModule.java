/*
 * Constructs a new DataLoader from the given Context2 and ReportConfig on each call.
 */
package app.di5;

import app.work.repository.ReportConfig;
import loading.DataLoader;
import sync.Context2;

public class ReportModule {

    DataLoader provideReport(Context2 context, ReportConfig config) {
        return new DataLoader(context, config);
    }
}
