/*
 * Detects Robolectric by comparing the build fingerprint to the literal "robolectric".
 */
package app.util2

import android.os.Build

object TestEnvironment {

    @JvmStatic
    fun isRobolectric(): Boolean = "robolectric" == Build.FINGERPRINT

}
