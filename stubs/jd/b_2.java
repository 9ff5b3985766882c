// Stand-in: alias of kotlin's fallback Random implementation (kotlin-stdlib), handing on to kotlin.random.Random.Default.
package jd;

import kotlin.random.Random;

public final class b_2 extends c_2 {

    @Override
    public int nextBits(int bitCount) {
        return Random.Default.nextBits(bitCount);
    }
}
