/*
 * Supplies the calling thread's shared ThreadLocalRandom instead of building a new Random.
 */
package app.random2

import app.random.RandomProvider
import java.util.Random

class ThreadLocalRandomProvider : RandomProvider() {

    override fun createRandom(): Random {
        return java.util.concurrent.ThreadLocalRandom.current()
    }
}
