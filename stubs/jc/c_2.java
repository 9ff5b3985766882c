// Stand-in: alias of com.raizlabs.android.dbflow.structure.database.transaction.ITransaction (DBFlow 4.x).
package jc;

import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

public interface c_2 extends ITransaction {
}
