/*
 * Specializes the shared details screen for a past job opened from the list. It hides the tab
 * strip and the accept/reject bar, and builds the pager with the field worker from the intent.
 * After the base class loads the work, it passes the caller's work type and state to the
 * attachment presenter. Because that presenter is set during setupViews, loadWorkDetails and
 * getPresenter depend on setupViews having already run.
 */
package com.briratro.work.ui.details.telderio;

import android.view.View;

import com.briratro.work.data.model.FieldWorker;
import com.briratro.work.data.model.Work;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.WorkType;
import com.briratro.work.ui.details.DetailsActivity;

import app.billing.BillingVisibility;
import app.ui.callbacks.TrackingView;
import app.details.WorkDetailsPagerAdapter;
import app.di4.DetailsInjector;
import jobdetails.AttachmentPresenter;

import java.util.List;

/**
 * Details screen for past work. Its presenter is the AttachmentPresenter placed by
 * BaseTeldeRioDetailsInjector.
 */
public class BaseTeldeRioDetailsActivity extends DetailsActivity {
    protected AttachmentPresenter teldeRioPresenter;
    /**
     * Work type and state of the screen that opened this one; the subclass fills both from intent
     * extras, and they stay unset when the extras are absent.
     */
    protected WorkType callerWorkType;
    protected Work.WorkState callerWorkTypeStatus;

    /**
     * Package-private so the subclass can fill it from the fieldWorker extra; createPagerAdapter
     * hands it to the pager adapter.
     */
    FieldWorker fieldWorker;

    @Override
    protected void hideActionPanelAfterAnimation(){
        acceptRejectBar.setVisibility(View.GONE);
        // Zero padding lets the pager use the whole area once the bar is gone.
        viewPager.setPadding(0,0,0,0);
    }

    @Override
    protected void loadWorkDetails() {
        super.loadWorkDetails();
        // Runs after the base load, and dereferences teldeRioPresenter, so a NullPointerException
        // follows if setupViews has not injected it yet.
        teldeRioPresenter.setWorkStatus(callerWorkType,callerWorkTypeStatus);
    }

    @Override
    protected void rebindPager(List<WorkDetailsPagerAdapter.WorkDetailsTab> tabs, WorkInfo workInfo, BillingVisibility billingVisibility) {
        // Rebinds the existing adapter and passes the current page index, so the visible tab is
        // kept across the rebind.
        pagerAdapter.bindWork(workInfo, tabs, billingVisibility, viewPager.getCurrentItem());
    }

    @Override
    protected void setupViews() {
        // Fills teldeRioPresenter. getPresenter returns null until this runs.
        DetailsInjector.DetailsInjectorFactory.fromAppComponent(getThorApp().getAppComponent())
                .injectTeldeRioList(this);
    }

    @Override
    protected void createPagerAdapter(List<WorkDetailsPagerAdapter.WorkDetailsTab> tabs, Long clientId, String workPk,WorkInfo workInfo, BillingVisibility billingVisibility) {
        pagerAdapter = new WorkDetailsPagerAdapter(this, clientId, workInfo, workPk, tabs, initialTab, fieldWorker, billingVisibility);
    }

    @Override
    protected TrackingView getPresenter() {
        return teldeRioPresenter;
    }

    @Override
    protected void showTabs() {
        // INVISIBLE rather than GONE hides the tabs but keeps their space in the layout.
        tabsContainer.setVisibility(View.INVISIBLE);
    }


}
