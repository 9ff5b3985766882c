package repository;

/**
 * The signed-in user's info under the name the job screens use; see {@link app.work.repository.Repository}.
 */
public interface UserRepository extends app.work.repository.Repository {
}
