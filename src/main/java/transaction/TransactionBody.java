package transaction;

import ic.i_2;

/**
 * Description: The body of a transaction that takes place.
 */
public interface TransactionBody {

    /**
     * Represents the body of a {@link Transaction}. Override this and add whatever database events you wish here.
     */
    void execute(i_2 databaseWrapper);
}
