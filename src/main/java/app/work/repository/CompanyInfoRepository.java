package app.work.repository;

public interface CompanyInfoRepository {
}
