/*
 * Checks and requests the storage-style permission that fits the running platform, and offers a
 * dialog that sends the user to the app's system settings page. From API 33 (Tiramisu) the
 * permission checked and requested is READ_MEDIA_IMAGES, and below that it is
 * WRITE_EXTERNAL_STORAGE, so request and check stay paired.
 */
package app.util2

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

import com.briratro.mobile.work.R
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionUtils {

    companion object {

        /**
         * Skips the system request when the permission is already granted, so no result callback
         * arrives in that case.
         */
        fun requestPermission(activity: Activity, permission: String, requestCode: Int) {
            if (lacksPermission(activity, permission)) {
                ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
            }
        }

        @JvmStatic
        fun requestStoragePermission(activity: Activity, requestCode: Int) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermission(activity, "android.permission.READ_MEDIA_IMAGES", requestCode)
            } else {
                requestPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE", requestCode)
            }
        }

        @JvmStatic
        fun hasStoragePermission(context: Context): Boolean {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                hasPermission(context, "android.permission.READ_MEDIA_IMAGES")
            } else {
                hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")
            }
        }

        /**
         * Opens the app details screen for the fixed package name written in the URI, not one
         * taken from context.
         */
        fun openAppSettings(context: Context) {
            context.startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:com.briratro.mobile.work")
                )
            )
        }

        @JvmStatic
        fun showPermissionDeniedDialog(context: Context) {
            AlertDialog.Builder(context)
                .setMessage(R.string.storage_permission_dialog_message_deny_always)
                .setPositiveButton(R.string.open_settings) { _, _ -> openAppSettings(context) }
                .setNegativeButton(R.string.cancel, null)
                .create().show()
        }

        private fun hasPermission(context: Context, permission: String) =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        fun lacksPermission(context: Context, permission: String) =
            hasPermission(context, permission).not()

        /**
         * An empty array, which Android delivers when the request is interrupted, counts as
         * denied. Only the first result is read, which matches requests that ask for a single
         * permission.
         */
        @JvmStatic
        fun isDenied(grantResults: IntArray): Boolean = when {
            grantResults.isEmpty() -> true
            grantResults[0] != PackageManager.PERMISSION_GRANTED -> true
            else -> false
        }
    }
}
