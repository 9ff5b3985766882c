// Stand-in: alias of com.raizlabs.android.dbflow.sql.language.OperatorGroup (DBFlow 4.x).
package language;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;

public class ConditionGroup extends OperatorGroup {

    public static ConditionGroup clause() {
        return new ConditionGroup();
    }

    public static ConditionGroup s() {
        return clause();
    }
}
