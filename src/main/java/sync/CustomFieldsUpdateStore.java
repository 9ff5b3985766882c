package sync;

/**
 * The CustomFieldsUpdatesDao store under the name the app module builds it by.
 */
public class CustomFieldsUpdateStore extends CustomFieldsUpdatesDao {
}
