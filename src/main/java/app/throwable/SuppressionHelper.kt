/*
 * Adds a suppressed exception through Throwable's reflected addSuppressed method. The method is
 * looked up once, when ThrowableMethods is first used.
 */
package app.throwable

import java.lang.reflect.Method

open class SuppressionHelper {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // If the lookup found no matching method, the safe call skips it and nothing is added.
        ThrowableMethods.addSuppressed?.invoke(cause, exception)
    }

    open fun createRandom(): jd.c_2 = jd.b_2()

    /**
     * Throwable's suppression methods, looked up once by reflection.
     */
    private object ThrowableMethods {
        @JvmField
        val addSuppressed: Method?

        @JvmField
        val getSuppressed: Method?

        init {
            val throwableMethods = Throwable::class.java.methods
            addSuppressed = throwableMethods.firstOrNull {
                it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
            }
            getSuppressed = throwableMethods.firstOrNull { it.name == "getSuppressed" }
        }
    }
}
