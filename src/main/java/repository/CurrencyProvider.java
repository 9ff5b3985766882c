package repository;

public interface CurrencyProvider {
}
