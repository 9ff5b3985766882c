package app.work.repository;

public interface CurrentRecordDao {
}
