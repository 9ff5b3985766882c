// Stand-in: alias of androidx.interpolator.view.animation.FastOutSlowInInterpolator (AndroidX interpolator 1.0.0).
package i0;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class b_2 extends FastOutSlowInInterpolator {
}
