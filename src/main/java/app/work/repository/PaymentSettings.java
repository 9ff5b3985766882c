package app.work.repository;

public interface PaymentSettings {
}
