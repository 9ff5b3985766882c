package app.work.repository;

public interface CompanyInfoProvider {
}
