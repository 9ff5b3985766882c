// Stand-in: alias of androidx.core.util.Pair (AndroidX core 1.1.0).
package a0;

import androidx.core.util.Pair;

public class d_2<F, S> extends Pair<F, S> {

    public final F a;
    public final S b;

    public d_2(F first, S second) {
        super(first, second);
        this.a = first;
        this.b = second;
    }
}
