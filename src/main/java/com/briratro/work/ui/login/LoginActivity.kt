/*
 * Runs the login screen. onCreate reads the logout flag from the intent, attaches the presenter,
 * wires up the views and starts a chain of runtime permission requests. The presenter then drives
 * the screen through the MainMenuView callbacks: it switches between the progress bar and the
 * login button, sets field errors, shows a snackbar or dialog, and opens the main screen. A global
 * layout listener on the decor view compares the screen height with the bottom of the visible
 * frame to detect the keyboard, then shifts or restores the layout controller. Permissions are
 * requested one after another: notifications on API 33 and up, then location, then storage.
 */
package com.briratro.work.ui.login

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.auth.login.LoginLayoutController
import app.auth.login.MainMenuView
import app.base.ui.BaseActivity
import app.di4.LoginComponent
import login.LoginPresenter
import app.util2.PermissionUtils
import app.util2.applyBackgroundColor
import com.briratro.mobile.work.R
import com.briratro.work.ThorApplication
import com.briratro.work.ui.main.MainActivity_
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class LoginActivity : BaseActivity(), MainMenuView {
    private var logoutRequested = false
    private var keyboardVisible = false
    /**
     * Holds the smallest gap seen so far. It starts at Int.MAX_VALUE so that the first measurement
     * becomes the baseline.
     */
    private var baseInset = Int.MAX_VALUE
    private var rootView: View? = null
    private var layoutController: LoginLayoutController? = null
    /**
     * Stays 0 until initLayoutController reads the display metrics.
     */
    private var screenHeight = 0
    /**
     * Fires on every global layout pass once initLayoutController registers it.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        checkKeyboardVisibility()
    }

    @Inject
    lateinit var presenter: LoginPresenter

    /**
     * The fade transition is set after start and finish so it applies to this switch to the main
     * screen.
     */
    override fun showNotifications() {
        MainActivity_.intentBuilder(this).start()
        finish()
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out)
    }

    override fun showLoading() {
        // INVISIBLE keeps the button's space, so the layout does not jump while the progress bar
        // shows.
        findViewById<Button>(R.id.login_button).visibility = View.INVISIBLE
        findViewById<ProgressBar>(R.id.com_login_progress_bar).visibility = View.VISIBLE
    }

    override fun showTab(stringResId: Int) {
        // Hides the keyboard before the warning-coloured snackbar appears.
        refresh()
        val snackbar = Snackbar.make(
            findViewById<CoordinatorLayout>(R.id.main_layout),
            stringResId,
            Snackbar.LENGTH_SHORT
        )
        snackbar.applyBackgroundColor(getColorCompat(R.color.warning_snackbar_bg_color))
            .setActionTextColor(getColorCompat(R.color.warning_snackbar_text_color)).show()
    }

    override fun refresh() {
        val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the main layout's window token, so the keyboard is hidden for this window whichever
        // field has focus.
        inputManager.hideSoftInputFromWindow(findViewById<CoordinatorLayout>(R.id.main_layout).windowToken, 0)
    }

    override fun showSettings() {
        val builder = AlertDialog.Builder(
            this,
            R.style.ThorDialog
        )
        builder.setTitle(R.string.com_unauthenticated_title)
        builder.setMessage(R.string.com_unauthenticate_message)
        builder.setPositiveButton(
            android.R.string.ok
        ) { _, _ -> logoutRequested = false }
        builder.show()
    }

    /**
     * Order matters. Extras are read before attach so the presenter receives the logout flag, and
     * the presenter must already be injected because it is lateinit. Views are wired after attach,
     * and permissions come last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_activity)

        readIntentExtras()

        presenter.attach(this, logoutRequested)

        initViews()

        onViewsReady()

        requestPermissions()
    }

    override fun onDestroy() {
        // Detaches before super so the presenter stops calling into the view before the activity
        // is torn down.
        presenter.detach()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Each result starts the next request whatever the previous one granted; only the storage
        // result is checked. Unknown request codes are ignored.
        when (requestCode) {
            REQUEST_CODE_POST_NOTIFICATIONS -> {
                PermissionUtils.requestPermission(
                    this, Manifest.permission.ACCESS_FINE_LOCATION,
                    REQUEST_CODE_ACCESS_FINE_LOCATION
                )
            }
            REQUEST_CODE_ACCESS_FINE_LOCATION -> {
                PermissionUtils.requestStoragePermission(this, REQUEST_CODE_WRITE_EXTERNAL_STORAGE)
            }
            REQUEST_CODE_WRITE_EXTERNAL_STORAGE -> {
                val utils = PermissionUtils
                // A denial for which Android still allows a rationale gets the retry dialog.
                // Otherwise, as after a permanent denial, the PermissionUtils denied dialog is
                // shown.
                if (utils.isDenied(grantResults)) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                        showStoragePermissionDialog()
                    else utils.showPermissionDeniedDialog(this)
                }
            }
        }
    }

    private fun getColorCompat(color: Int): Int {
        return ContextCompat.getColor(this, color)
    }

    private fun createTextWatcher(action: () -> Unit): TextWatcher {
        return AfterTextAdapter(action)
    }

    /**
     * Lowers the baseline whenever a smaller gap appears and reports open only when the gap is
     * strictly above it. For example, 120 becomes the baseline and returns false, 920 returns
     * true, and 120 again returns false.
     */
    private fun isKeyboardOpen(diff: Int): Boolean {
        if (diff < baseInset) baseInset = diff
        return diff > baseInset
    }

    private fun requestPermissions() {
        // POST_NOTIFICATIONS is only requested on API 33 and up while not granted; location is
        // requested after its result in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            PermissionUtils.lacksPermission(this, Manifest.permission.POST_NOTIFICATIONS))
            PermissionUtils.requestPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS,
                REQUEST_CODE_POST_NOTIFICATIONS
            )
        else PermissionUtils.requestPermission(
            this, Manifest.permission.ACCESS_FINE_LOCATION,
            REQUEST_CODE_ACCESS_FINE_LOCATION
        )
    }

    /**
     * Empty hook called after the views are initialised.
     */
    private fun onViewsReady() {
    }

    private fun readIntentExtras() {
        // A missing extra defaults to false, so a plain start does not count as a logout.
        logoutRequested = intent.getBooleanExtra(LOGOUT_REQUESTED, false)
    }

    private fun checkKeyboardVisibility() {
        val screenVisibleBounds = Rect()
        rootView?.getWindowVisibleDisplayFrame(screenVisibleBounds)
        // A gap between the screen height and the visible frame's bottom beyond the smallest gap
        // seen so far counts as the keyboard, e.g. 2000 - 1200 = 800 px.
        val heightDiff = screenHeight - screenVisibleBounds.bottom
        // Both branches are idempotent because of keyboardVisible, so repeated layout passes do
        // not reapply the shift.
        if (isKeyboardOpen(heightDiff)) onKeyboardShown(heightDiff) else onKeyboardHidden()
    }

    private fun initLayoutController() {
        rootView = window.decorView
        // Falls back to 0 if any part of the chain is null.
        screenHeight = rootView?.context?.resources?.displayMetrics?.heightPixels ?: 0
        // The controller is built only once; later calls reuse it with its first screen height.
        if (layoutController == null) {
            layoutController = LoginLayoutController(resources)
            layoutController?.withScreenHeight(screenHeight)
                ?.withLoginButton(findViewById(R.id.login_button))
                ?.withLogo(findViewById(R.id.logo))
                ?.withUsernameContainer(findViewById(R.id.username_input_container))
                ?.withPasswordContainer(findViewById(R.id.password_input_container))
        }

        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Only the hidden-to-shown transition applies the shift, using the keyboard height at that
     * moment. Height changes while the keyboard stays visible are ignored.
     */
    private fun onKeyboardShown(diff: Int) {
        if (!keyboardVisible) {
            keyboardVisible = true
            layoutController?.withKeyboardHeight(diff)?.applyKeyboardShift()
            layoutController?.commit()
        }
    }

    private fun onKeyboardHidden() {
        if (keyboardVisible) {
            keyboardVisible = false
            // Restores the controller only on the shown-to-hidden transition.
            layoutController?.restore()
        }
    }

    private fun setupListeners() {
        findViewById<Button>(R.id.login_button).setOnClickListener {
            // Both values are trimmed, so leading and trailing spaces in the password are dropped
            // before login.
            presenter.login(
                findViewById<TextInputEditText>(R.id.edt_username).text.toString().trim(),
                findViewById<TextInputEditText>(R.id.edt_password).text.toString().trim()
            )
        }
        // Consume long clicks on the logo without any action
        findViewById<ImageView>(R.id.logo).setOnLongClickListener { true }
    }

    private fun addTextWatchers() {
        // Notifies the presenter after every edit so it can react, for example by clearing field
        // errors.
        findViewById<TextInputEditText>(R.id.edt_username)
            .addTextChangedListener(createTextWatcher { presenter.onUsernameChanged() })
        findViewById<TextInputEditText>(R.id.edt_password)
            .addTextChangedListener(createTextWatcher { presenter.onPasswordChanged() })
    }

    private fun applyLayout() {
        layoutController?.applyLayout()
    }

    /**
     * The controller must exist before applyLayout, which does nothing while it is null. The
     * layout listener is also registered here, before any keyboard check can run.
     */
    private fun initViews() {
        initLayoutController()
        setupListeners()
        addTextWatchers()
        applyLayout()
    }

    private fun showStoragePermissionDialog() {
        // The positive button only dismisses the dialog; the negative button asks for storage
        // permission again under the same request code.
        AlertDialog.Builder(this)
            .setMessage(R.string.storage_permission_dialog_message_deny)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.back) { _, _ ->
                PermissionUtils.requestStoragePermission(
                    this, REQUEST_CODE_WRITE_EXTERNAL_STORAGE
                )
            }.create().show()
    }

    companion object {
        /**
         * The request codes are distinct so that onRequestPermissionsResult can tell which step of
         * the chain returned.
         */
        private const val REQUEST_CODE_POST_NOTIFICATIONS = 4320
        private const val REQUEST_CODE_ACCESS_FINE_LOCATION = 4321
        private const val REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 4322
        private const val LOGOUT_REQUESTED = "permissionsLogout"

        /**
         * Starts the screen with no logout flag and no intent flags.
         */
        @JvmStatic
        fun start(context: Context) {
            startWithFlags(context)
        }

        @JvmStatic
        fun startWithFlags(context: Context, logout: Boolean = false, flags: Int = 0) {
            Intent(context, LoginActivity::class.java).apply {
                putExtra(LOGOUT_REQUESTED, logout)
                setFlags(flags)
                context.startActivity(this)
            }
        }
    }

    override fun showHome() {
        // Sets the empty-username error; showLogout clears the same field.
        findViewById<TextInputLayout>(R.id.username_input_container).error =
            getString(R.string.login_empty_username)
    }

    override fun hideProgress() {
        findViewById<ProgressBar>(R.id.com_login_progress_bar).visibility = View.INVISIBLE
    }

    override fun showLoginButton() {
        findViewById<Button>(R.id.login_button).visibility = View.VISIBLE
    }

    override fun setupViews() {
        // Builds the login component from the application component and injects the presenter into
        // this activity.
        LoginComponent.LoginComponentFactory.create(ThorApplication.getInstance().applicationComponent).inject(this)
    }

    override fun showEmptyPasswordError() {
        // Sets the empty-password error, which clearPasswordError removes.
        findViewById<TextInputLayout>(R.id.password_input_container).error =
            getString(R.string.login_empty_password)
    }

    override fun clearPasswordError() {
        findViewById<TextInputLayout>(R.id.password_input_container).error = null
    }

    override fun showLogout() {
        findViewById<TextInputLayout>(R.id.username_input_container).error = null
    }
}
