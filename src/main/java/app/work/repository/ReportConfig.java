package app.work.repository;

public interface ReportConfig {
}
