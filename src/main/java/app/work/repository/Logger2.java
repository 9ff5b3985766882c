package app.work.repository;

import app.db.Exporter2;

/**
 * The work records store under the name the dashboard actions and the DI modules use; see
 * {@link WorkRecordRepository}.
 */
public interface Logger2 extends WorkListRepository, repository.WorkRecordRepository, Exporter2 {
}
