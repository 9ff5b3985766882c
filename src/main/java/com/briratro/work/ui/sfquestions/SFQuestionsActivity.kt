/*
 * Hosts a list of questions for one WorkInfo. start opens it for a result, and finishWithResult
 * returns two flags. onCreate reads the extras, wires the views and then binds the presenter,
 * which drives the screen through the SFQuestionsView overrides: progress, list, overlay, loading
 * spinner and exit dialog. An EventBus subscriber is registered in onCreate and removed in
 * onDestroy. On a successful update event it reloads the questions; otherwise it only stops the
 * spinner.
 */
package com.briratro.work.ui.sfquestions

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.ui.BaseActivity
import androidx.core.content.ContextCompat
import app.work.questions.SfQuestionsContract
import app.di4.SFQuestionsComponent2
import app.keys.OnQuestionsUpdatedEvent
import ids.ViewIds
import questions.SFQuestionsAdapter
import questions.SFQuestionsView
import util.fadeOut
import com.briratro.mobile.work.R
import com.briratro.work.data.model.WorkInfo
import com.briratro.work.ui.common.SnappingLinearLayoutManager
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SFQuestionsActivity : BaseActivity(), SFQuestionsView {

    companion object {
        /**
         * 234 is the request code the caller gets back in onActivityResult. The extra keys must
         * match the ones readIntentExtras reads.
         */
        fun start(activity: Activity, workInfo: WorkInfo, isStartQuestions: Boolean) {
            activity.startActivityForResult(Intent(activity, SFQuestionsActivity::class.java)
                    .also {
                        it.putExtra("isStartQuestions", isStartQuestions)
                        it.putExtra("workInfo", workInfo)
                    },
                    234)
        }
    }

    private lateinit var adapter: SFQuestionsAdapter
    private lateinit var workInfo: WorkInfo

    private var overlayStub: ViewStub? = null
    private var overlayView: View? = null

    private var isStartQuestions = true
    private var maxProgress = 0

    @Inject
    lateinit var presenter: SfQuestionsContract

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sf_questions_activity)
        EventBus.getDefault().register(this)
        // Extras are read before the listeners and the bind, because updateTitle needs
        // isStartQuestions and bind needs the lateinit workInfo.
        readIntentExtras()
        // Listeners come before bind so that adapter and overlayStub are set before any presenter
        // callback, such as notifyDataChanged or showOverlay, uses them.
        setupListeners()
        presenter.bind(this, workInfo, isStartQuestions)
    }

    private fun readIntentExtras() {
        // A missing extras Bundle throws NullPointerException here, while a Bundle without the key
        // makes getBoolean return false.
        isStartQuestions = intent.extras?.getBoolean("isStartQuestions")!!
        // WorkInfo must be Parcelable to match the putExtra in start, and a missing entry throws
        // on the !!.
        workInfo = intent?.extras!!.getParcelable<WorkInfo>("workInfo")!!
    }

    private fun setupListeners() {
        findViewById<ImageButton>(ViewIds.close).setOnClickListener { close() }
        findViewById<Button>(ViewIds.submit).setOnClickListener {
            presenter.resetAnswers()
        }
        findViewById<Button>(ViewIds.skip).setOnClickListener { presenter.onSkip() }
        setupRecyclerView()
        setupSwipeRefresh()
        updateTitle()
        findOverlayStub()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * ThreadMode.MAIN delivers on the UI thread, so the presenter and view calls below run there
     * whatever thread posted the event.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun onQuestionsUpdated(event: OnQuestionsUpdatedEvent) {
        if (event.success) {
            presenter.loadQuestions(true)
        } else {
            presenter.hideLoading()
        }
    }


    private fun close() {
        presenter.onContinue()
    }

    /**
     * Back does not finish directly; it goes to the presenter's onContinue, just like the close
     * button.
     */
    override fun onBackPressed() {
        close()
    }

    private fun setupSwipeRefresh() {
        findViewById<SwipeRefreshLayout>(ViewIds.swipeRefresh).setColorSchemeColors(ContextCompat.getColor(this, R.color.swipe_refresh_spinner_color))
        // Pull-to-refresh is turned off, so the spinner appears only through setRefreshing from
        // showLoading and hideLoading.
        findViewById<SwipeRefreshLayout>(ViewIds.swipeRefresh).isEnabled = false
    }

    private fun setupRecyclerView() {
        adapter = SFQuestionsAdapter(presenter)
        adapter.setLoadMoreAction { presenter.onSubmit() }
        findViewById<RecyclerView>(ViewIds.recycler).layoutManager = SnappingLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(ViewIds.recycler).layoutAnimation = AnimationUtils.loadLayoutAnimation(this, R.anim.item_animation_slide_from_bottom)
        findViewById<RecyclerView>(ViewIds.recycler).adapter = adapter
    }

    /**
     * true shows only the loading layout and hides the progress bar, progress text and list; false
     * does the reverse. hideList passes true and showEmptyState passes false.
     */
    private fun setLoadingVisible(isLoading: Boolean) {
        (findViewById<ProgressBar>(ViewIds.progressBar)).visibility = if (isLoading) View.GONE else View.VISIBLE
        (findViewById<TextView>(ViewIds.progressText)) .visibility = if (isLoading) View.GONE else View.VISIBLE
        (findViewById<RecyclerView>(ViewIds.recycler)).visibility = if (isLoading) View.GONE else View.VISIBLE
        (findViewById<ConstraintLayout>(ViewIds.loadingLayout)).visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun updateTitle() {
        val title = if (isStartQuestions) {
            getString(R.string.title_start_questions)
        } else {
            getString(R.string.title_finish_questions)
        }

        (findViewById<TextView>(ViewIds.title)).text = title
    }

    @SuppressLint("StringFormatMatches")
    override fun setProgressMax(maxProgress: Int) {
        (findViewById<ProgressBar>(ViewIds.progressBar)).max = maxProgress
        (findViewById<TextView>(ViewIds.progressText)).text = getString(R.string.progress_text, 0, maxProgress)
        // Kept for updateProgress, which formats its text against it. With a max of 5,
        // updateProgress(3) fills progress_text with 3 and 5; before this runs the max is 0.
        this.maxProgress = maxProgress
    }

    override fun finishWithResult(wereQuestionsAnswered: Boolean) {
        // RESULT_OK is set in every case. The caller tells start questions from finish questions
        // by the echoed isStartQuestions flag.
        val intent = Intent()
        intent.putExtra("isStartQuestions", isStartQuestions)
        intent.putExtra("questionsWereAnswered", wereQuestionsAnswered)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun notifyDataChanged() {
        adapter.notifyDataSetChanged()
    }

    override fun scrollToPosition(position: Int) {
        (findViewById<RecyclerView>(ViewIds.recycler)).smoothScrollToPosition(position)
    }

    override fun showEmptyState() {
        setLoadingVisible(false)
    }

    override fun showList() {
        (findViewById<View>(ViewIds.contentLayout)).visibility = View.VISIBLE
        (findViewById<SwipeRefreshLayout>(ViewIds.swipeRefresh)).visibility = View.VISIBLE
        // overlayView stays null until showOverlay has inflated it, so this only fades an overlay
        // that exists.
        overlayView?.let { fadeOut(it) }
    }

    override fun hideList() {
        setLoadingVisible(true)
    }

    override fun setupViews() {
        SFQuestionsComponent2.SFQuestionsComponentFactory.build(thorApp.applicationComponent)
                .inject(this)
    }

    override fun showOverlay() {
        (findViewById<View>(ViewIds.contentLayout)).visibility = View.GONE
        (findViewById<SwipeRefreshLayout>(ViewIds.swipeRefresh)).visibility = View.GONE
        // A ViewStub can inflate only once because it replaces itself in its parent, so a second
        // showOverlay would throw IllegalStateException. If the stub was not found, overlayView
        // stays null and nothing appears.
        overlayView = overlayStub?.inflate()
        overlayView?.findViewById<View>(R.id.overlay_dismiss)?.setOnClickListener { presenter.onExit() }
    }

    override fun showExitDialog() {
        AlertDialog.Builder(this)
                .setTitle(R.string.questions_exit_dialog_title)
                .setMessage(R.string.questions_exit_dialog_message)
                .setPositiveButton(R.string.exit) { _, _ ->
                    presenter.saveAnswers()
                    // This path makes no setResult call, so the caller receives RESULT_CANCELED;
                    // the answers are saved through the presenter first.
                    finish()
                }
                .setNegativeButton(R.string.cancel) { di, _ -> di?.dismiss() }
                .show()
    }

    @SuppressLint("StringFormatMatches")
    override fun updateProgress(progress: Int) {
        (findViewById<ProgressBar>(ViewIds.progressBar)).progress = progress
        (findViewById<TextView>(ViewIds.progressText)).text = getString(R.string.progress_text, progress, maxProgress)
    }

    private fun findOverlayStub() {
        // Runs during onCreate through setupListeners, and showOverlay relies on this lookup.
        overlayStub = findViewById(R.id.overlay)
    }

    override fun closeScreen() {
        finish()
    }

    override fun hideKeyboard() {
        // The content view's token identifies this window, so the soft keyboard is closed
        // whichever view inside it has focus.
        findViewById<View>(android.R.id.content)?.let { v ->
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).also {
                it.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }
    }

    override fun showLoading() {
        setRefreshing(true)
    }

    override fun hideLoading() {
        setRefreshing(false)
    }

    private fun setRefreshing(isRefreshing: Boolean) {
        (findViewById<SwipeRefreshLayout>(ViewIds.swipeRefresh)).isRefreshing = isRefreshing
    }
}
