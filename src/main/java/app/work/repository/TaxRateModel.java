package app.work.repository;

public interface TaxRateModel {
}
