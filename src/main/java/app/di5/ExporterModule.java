/*
 * Constructs a new ExporterImpl on every call, handing it the logger, the job details repository
 * and the status-updates DAO in that order.
 */
package app.di5;

import app.data.updates.JobDetailsStatusUpdatesDao;
import app.work.repository.JobDetailsRepository;
import app.work.repository.Logger2;
import app.db.Exporter2;
import exporter.ExporterImpl;

public class ExporterModule {

    Exporter2 provideExporter(Logger2 logger, JobDetailsRepository repository, JobDetailsStatusUpdatesDao dao) {
        return new ExporterImpl(logger, repository, dao);
    }

}
