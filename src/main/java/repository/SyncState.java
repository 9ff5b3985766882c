package repository;

public interface SyncState {
}
