// Stand-in: alias of androidx.constraintlayout.solver.widgets.Barrier (ConstraintLayout solver 1.1.3).
package l;

import androidx.constraintlayout.solver.widgets.Barrier;

public class b_2 extends Barrier {

    public void K0(boolean allowsGoneWidget) {
        setAllowsGoneWidget(allowsGoneWidget);
    }

    public void L0(int barrierType) {
        setBarrierType(barrierType);
    }
}
