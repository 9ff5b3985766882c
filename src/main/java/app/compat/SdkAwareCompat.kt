/*
 * Picks the random-number source by Android SDK level, which is read once by reflection so the
 * class also works where android.os.Build is absent.
 */
package app.compat

import app.random.BaseRandom
import app.random2.ThreadLocalRandomProvider
import app.util.SuppressedExceptionHandler

open class SdkAwareCompat : SuppressedExceptionHandler() {

    override fun createRandom(): BaseRandom =
        if (isAtLeastSdk(34)) ThreadLocalRandomProvider() else super.createRandom()

    private fun isAtLeastSdk(sdk: Int): Boolean {
        val sdkInt = sdkInt
        // An unknown level counts as new enough, so runs off a device get
        // ThreadLocalRandomProvider.
        return sdkInt == null || sdkInt >= sdk
    }

    // Android SDK level read by reflection; null when unavailable or not positive.
    private object SdkIntHolder {
        val sdkInt: Int? = try {
            val field = Class.forName("android.os.Build\$VERSION").getField("SDK_INT")
            (field.get(null) as? Int)?.takeIf { it > 0 }
        } catch (e: Throwable) {
            null
        }
    }

    private val sdkInt get() = SdkIntHolder.sdkInt
}
