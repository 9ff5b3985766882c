package repository;

public interface SyncRecordRepository {
}
