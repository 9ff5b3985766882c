/*
 * Static setters that write collaborators straight into a ClockInOutJob's package-visible fields.
 * Each call replaces what the field held, and nothing checks for null.
 */
package app.jobs;

import app.work.repository.ClockInOutRepository;
import com.briratro.work.data.record.clockinout.ClockInOutRequestFactory;

public final class ClockInJobInjector {
  public static void setClockInDao(ClockInOutJob job, ClockInOutRepository repository) {
    job.clockInOutRepository = repository;
  }

  public static void setRequestFactory(ClockInOutJob job, ClockInOutRequestFactory factory) {
    job.clockInOutRequestFactory = factory;
  }

  public static void setClockInApi(ClockInOutJob job,
      work.api.ClockInOutRepository api) {
    job.clockInOutService = api;
  }
}
