/*
 * Abstract source that exposes bitCount. Its companion Default is itself a BaseRandom and forwards
 * bitCount to a platform instance fetched once when the companion initializes.
 */
package app.random

import app.randomdefaults.platformRandomProvider
import java.io.Serializable

abstract class BaseRandom {
    public abstract val bitCount: Int

    /** Delegates to the platform's default generator. */
    companion object Default : BaseRandom(), Serializable {
        private val default: BaseRandom = platformRandomProvider.defaultRandom()

        override val bitCount: Int get() = default.bitCount
    }
}
