package app.util

import app.throwable.SuppressionHelper

open class SuppressedExceptionHandler : SuppressionHelper() {
    private val isAtLeastKitKat: Boolean
        get() {
            // an unknown SDK version counts as new enough
            val sdkInt = SdkIntHolder.sdkInt
            // Throwable.addSuppressed needs API 19, so older versions fall back to the parent.
            return sdkInt == null || sdkInt >= 19
        }

    override fun recordSuppressed(cause: Throwable, ex: Throwable) {
        if (isAtLeastKitKat) {
            cause.addSuppressed(ex)
        } else {
            super.recordSuppressed(cause, ex)
        }
    }

    /**
     * Reads Build.VERSION.SDK_INT by reflection; null when it is unavailable or not positive.
     */
    private object SdkIntHolder {
        @JvmField
        val sdkInt: Int? = try {
            val buildVersionClass = Class.forName("android.os.Build\$VERSION")
            val sdkIntField = buildVersionClass.getField("SDK_INT")
            (sdkIntField.get(null) as? Int)?.takeIf { it > 0 }
        } catch (e: Throwable) {
            null
        }
    }
}
