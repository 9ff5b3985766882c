// Stand-in: alias of com.raizlabs.android.dbflow.sql.language.OperatorGroup (DBFlow 4.x).
package cc;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;

public class m_2 extends OperatorGroup {

    public static m_2 clause() {
        return new m_2();
    }

    public static m_2 s() {
        return clause();
    }
}
