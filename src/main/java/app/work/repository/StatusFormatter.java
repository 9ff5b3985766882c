package app.work.repository;

public interface StatusFormatter {
}
