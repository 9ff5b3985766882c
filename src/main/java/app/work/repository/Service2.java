package app.work.repository;

public interface Service2 {
}
