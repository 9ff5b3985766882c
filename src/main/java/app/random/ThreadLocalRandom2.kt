package app.random

import java.util.Random

/**
 * [Random] with access to caching different instances per thread
 */
class ThreadLocalRandom2 : AbstractPlatformRandom() {
    private val implStorage = RandomStorage()

    /**
     * Fetched from the storage on every access; this class keeps no instance itself.
     */
    override val random: Random
        get() = implStorage.get()
}
