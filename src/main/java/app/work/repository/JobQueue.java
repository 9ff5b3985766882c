package app.work.repository;

public interface JobQueue {
}
