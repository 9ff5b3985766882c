// Stand-in: alias of kotlin.random.Random (kotlin-stdlib).
package jd;

import kotlin.random.Random;

public abstract class c_2 extends Random {
}
