package repository;

public interface CompanyInfoRepository {
}
