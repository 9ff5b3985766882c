/*
 * Builds a help screen whose rows are requested by a HelpPresenter. The presenter calls back with
 * resource ids, and each add*Row method inflates a row layout into a shared container and routes
 * its click back to the presenter. The presenter then asks the activity to dial, send an email or
 * open a URL, which the activity turns into intents. Injection must run before attachView, and the
 * layout and inflater must be ready before any row is added.
 */
package com.briratro.work.ui.help

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.di4.HelpComponent.HelpComponentFactory
import app.help.presenter.HelpPresenter
import app.help.HelpView
import app.ids.ViewIds
import app.platform.IntentFactory
import com.briratro.mobile.work.R
import com.briratro.work.ThorApplication
import javax.inject.Inject

class HelpActivity : AppCompatActivity(), HelpView {

    private lateinit var inflater: LayoutInflater
    @Inject
    lateinit var presenter: HelpPresenter

    companion object {
        /**
         * Static for Java callers; launches the screen with no extras.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, HelpActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first so the presenter exists before attachView, which is kept last
        // because the row methods depend on the layout and inflater set just above.
        injectDependencies()
        setContentView(R.layout.help_activity)
        inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        setupToolbar()
        presenter.attachView(this)
    }

    override fun addTitleRow(titleResId: Int) {
        with(findViewById<LinearLayout>(ViewIds.helpRowsContainer)) {
            addRow<View>(R.layout.help_title_line_row) {
                // Inside the addRow block the receiver is the new row, so this lookup searches
                // only that row, while getString still resolves through the activity.
                findViewById<TextView>(ViewIds.titleRowText)
                    .text = getString(titleResId)
            }
        }
    }

    override fun addHelpCenterRow(urlResId: Int) {
        with(findViewById<LinearLayout>(ViewIds.helpRowsContainer)) {
            addRow<View>(R.layout.help_double_line_row) {
                findViewById<TextView>(ViewIds.doubleLineRowTitle)
                    .text = getString(R.string.help_activity_help_center)
                findViewById<TextView>(ViewIds.doubleLineRowText)
                    .text = getString(R.string.help_activity_help_center_message)
                // The URL is resolved from its resource id only at tap time and passed to the
                // presenter, which calls back into openUrl.
                setOnClickListener { presenter.openUrl(getString(urlResId)) }
            }
        }
    }

    override fun addEmailRow(emailResId: Int) {
        addSingleLineRow(R.string.help_activity_email_title, emailResId) {
            presenter.sendEmail((getString(emailResId)))
        }
    }

    override fun addPhoneRow(titleId: Int, textId: Int, phoneNumberId: Int) {
        addSingleLineRow(titleId, textId) {
            // The row shows the title and text ids, but the number dialled comes from a third
            // resource.
            presenter.dial(getString(phoneNumberId))
        }
    }

    override fun dialPhone(phoneNumber: String) {
        // Dialling and email both go through startIfResolvable with an intent built by
        // IntentFactory.
        IntentFactory.startIfResolvable(this, IntentFactory.createDialIntent(phoneNumber))
    }

    override fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun sendEmail(email: String) {
        IntentFactory.startIfResolvable(this, IntentFactory.createEmailIntent(email))
    }

    fun injectDependencies() {
        val graph = (application as ThorApplication).applicationComponent
        HelpComponentFactory
            .build(graph)
            .inject(this)
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(ViewIds.helpToolbar))
        // The !! relies on setSupportActionBar on the previous line having just set the action
        // bar.
        with(supportActionBar!!) {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        // The up arrow finishes the activity directly rather than navigating to a parent.
        findViewById<Toolbar>(ViewIds.helpToolbar).setNavigationOnClickListener { finish() }
    }

    private fun addSingleLineRow(titleId: Int, textId: Int, onclickListener: () -> Unit) {
        with(findViewById<LinearLayout>(ViewIds.helpRowsContainer)) {
            addRow<View>(R.layout.help_sinlge_line_row) {
                findViewById<TextView>(ViewIds.singleLineRowTitle)
                    .setText(getString(titleId))
                findViewById<TextView>(ViewIds.singleLineRowText)
                    .setText(getString(textId))
                // Shared by the email and phone rows; the whole row is the click target.
                setOnClickListener { onclickListener() }
            }
        }
    }

    // Inflates a row into this container, lets [setup] fill it in and only then adds it.
    private inline fun <reified T> LinearLayout.addRow(resInt: Int, setup: T.() -> Unit) =
    (inflater.inflate(resInt, this, false) as T).also {
        it.setup()
        // T must be a View subtype or this cast throws; every caller here passes View.
        addView(it as View)
    }
}
