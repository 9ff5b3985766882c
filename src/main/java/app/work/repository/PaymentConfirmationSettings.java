package app.work.repository;

public interface PaymentConfirmationSettings {
}
