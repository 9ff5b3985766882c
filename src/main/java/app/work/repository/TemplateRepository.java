package app.work.repository;

public interface TemplateRepository {
}
