/*
 * Shows a dialog that offers to call or text a contact, depending on an action flag set by the
 * companion factories. The factories put the action and the contact in the arguments bundle.
 * onCreateView reads them back before inflating, and onViewCreated then hands the contact to the
 * injected presenter, which fills the view through the CallView methods. Row taps go to the
 * presenter's primary or secondary call or text method, chosen by the action, and errors from the
 * presenter appear as short snackbars. Injection runs in the constructor, before any lifecycle
 * callback that uses presenter.
 */
package injection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.di4.NotificationComponent
import app.util2.StringUtils
import base.BaseDialogFragment
import com.briratro.mobile.work.R
import com.briratro.work.ThorApplication
import com.briratro.work.data.model.Contact
import com.google.android.material.snackbar.Snackbar
import presentation.CallPresenter
import ui.ViewIds

class CallFragment : BaseDialogFragment(), CallView {
    lateinit var presenter: CallPresenter
    /**
     * Defaults to calling and is replaced from the arguments in readArguments.
     */
    private var action: Int = ACTION_CALL
    /**
     * Assigned in readArguments, and onViewCreated reads it, so the arguments must be read first.
     */
    private lateinit var contact: Contact

    init {
        injectDependencies()
    }

    private fun updateWishPrompt() {
        // ACTION_CALL asks to call, and any other value, including ACTION_SMS, asks to text.
        val prompt: String = if (action == ACTION_CALL) {
            getString(R.string.work_call_wish_to_call)
        } else {
            getString(R.string.work_call_wish_to_sms)
        }
        requireView().findViewById<TextView>(ViewIds.wishPrompt).text = prompt
    }

    private fun readArguments(bundle: Bundle?) {

        // The !! throws when the fragment has no arguments, so instances should come from the
        // companion factories, which always set both keys.
        action = bundle!!["action"] as Int
        contact = bundle["contact"] as Contact
    }

    override fun showNotes(notes: String?) {
        // If StringUtils reports the notes as empty, the whole row is hidden instead of showing a
        // blank label.
        if (StringUtils.isNotEmpty(notes)) {
            requireView().findViewById<TextView>(ViewIds.notesText).text = notes
            requireView().findViewById<LinearLayout>(ViewIds.notesRow).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(ViewIds.notesRow).visibility = View.GONE
        }
    }

    override fun showContactName(name: String) {
        if (StringUtils.isNotEmpty(name)) {
            requireView().findViewById<TextView>(ViewIds.contactName).text = name
            requireView().findViewById<TextView>(ViewIds.contactName).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(ViewIds.contactName).visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Read before inflating, so action and contact are set by the time onViewCreated runs.
        readArguments(arguments)
        return inflater.inflate(R.layout.call_activity, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter gets the contact only after the view exists, because its display calls go
        // through requireView.
        presenter.attachView(this, contact)
        updateWishPrompt()
        requireView().findViewById<Button>(ViewIds.cancelButton).setOnClickListener { view1: View -> onCancelClicked(view1) }
        requireView().findViewById<LinearLayout>(ViewIds.phoneRow).setOnClickListener { view1: View -> onCallRowClicked(view1) }
        // The notes row acts as the second action trigger and goes through sendSms.
        requireView().findViewById<LinearLayout>(ViewIds.notesRow).setOnClickListener { view1: View -> onSmsRowClicked(view1) }
    }

    override fun showPhoneNumber(phoneNumber: String?) {
        if (StringUtils.isNotEmpty(phoneNumber)) {
            requireView().findViewById<TextView>(ViewIds.phoneText).text = phoneNumber
            requireView().findViewById<LinearLayout>(ViewIds.phoneRow).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(ViewIds.phoneRow).visibility = View.GONE
        }
    }

    fun placeCall() {
        // The primary number is called or texted according to action. For example, a fragment
        // built by forSms texts the primary number.
        if (action == ACTION_CALL) {
            // activity!! throws if the fragment is detached when the row is tapped.
            presenter.callPrimaryNumber(activity!!)
        } else {
            presenter.textPrimaryNumber(activity!!)
        }
    }

    fun sendSms() {
        // With ACTION_CALL this calls the secondary number, and any other action texts it.
        if (action == ACTION_CALL) {
            presenter.callSecondaryNumber(activity!!)
        } else {
            presenter.textSecondaryNumber(activity!!)
        }
    }

    private fun onCancelClicked(view: View) {
        presenter.cancel()
    }

    private fun onCallRowClicked(view: View) {
        placeCall()
    }

    private fun onSmsRowClicked(view: View) {
        sendSms()
    }

    private fun showSnackbar(messageId: Int) {
        // Anchored on the wish prompt view, so it needs the view to exist.
        Snackbar.make(requireView().findViewById(ViewIds.wishPrompt), getString(messageId), Snackbar.LENGTH_SHORT).show()
    }

    override fun showNoCallAppError() {
        showSnackbar(R.string.no_call_app_available)
    }

    override fun showNoSmsAppError() {
        showSnackbar(R.string.no_sms_app_available)
    }

    override fun close() {
        dismiss()
    }

    fun injectDependencies() {
        // Called from init, during construction, so the application instance must already be
        // available.
        NotificationComponent.NotificationComponentHolder.get(ThorApplication.getInstance().getAppComponent()).inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The only values stored under the action key, and checked against ACTION_CALL alone.
         */
        private const val ACTION_CALL = 1
        private const val ACTION_SMS = 2
        /**
         * Static entry points for Java callers that delegate to forCall and forSms.
         */
        @JvmStatic
        fun newCallInstance(contact: Contact): CallFragment {
            return forCall(contact)
        }

        @JvmStatic
        fun newSmsInstance(contact: Contact): CallFragment {
            return forSms(contact)
        }

        fun forCall(contact: Contact): CallFragment {
            return buildInstance(ACTION_CALL, contact)
        }

        fun forSms(contact: Contact): CallFragment {
            return buildInstance(ACTION_SMS, contact)
        }

        /**
         * Writes the action as an Int and the contact as a Parcelable under the keys that
         * readArguments reads.
         */
        private fun buildInstance(action: Int, contact: Contact): CallFragment {
            val arguments = Bundle()
            arguments.putInt("action", action)
            arguments.putParcelable("contact", contact)
            val fragment = CallFragment()
            fragment.setArguments(arguments)
            return fragment
        }
    }
}
