/*
 * Builds an alert dialog with an offline title, a cannot-connect message and an OK button whose
 * null listener only closes it. newInstance returns a new fragment with no arguments.
 */
package app.platform

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.briratro.mobile.work.R

/**
 * Tells the user that the app is offline; shown by BaseActivity.showOfflineDialog().
 */
class OfflineDialogs : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.dashboard_list_offline)
            .setMessage(R.string.com_cannot_connect)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    companion object {
        fun newInstance(): OfflineDialogs = OfflineDialogs()
    }
}
