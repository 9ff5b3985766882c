/*
 * Fills the inherited view fields of PhotoViewerActivity from the fullscreen photo layout, wires
 * the close, delete and save buttons, and reads the starting page and work info from the launching
 * intent. onCreate makes this activity's injector current, registers for view-change callbacks and
 * reads the extras before the parent's onCreate runs. It then restores the earlier injector and
 * sets the content view. Each setContentView overload notifies the injector, which calls
 * onViewChanged to look up the views and finally setupViews8.
 */
package com.briratro.work.ui.details.photos;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.ui.common.widget.ContentLoadingProgressBar;

import compat.ActivityCompat;
import intents.ActivityBuilderResult;
import intents.IntentBuilderBase;
import uithread.MainThread;
import viewinject.ActivityInjector;
import viewinject.Injectable;
import viewinject.ViewFinder;

public final class DetailsPhotoFullscreenActivity_ extends PhotoViewerActivity implements ViewFinder, Injectable {

    private final ActivityInjector injector = new ActivityInjector();
    /**
     * A static helper to build the intent for this activity.
     */
    public static DetailsPhotoFullscreenBuilder createBuilder(Context context) {
        return new DetailsPhotoFullscreenBuilder(context);
    }

    private void init(Bundle savedInstanceState) {
        ActivityInjector.registerOnViewChangedListener(this);
        readIntentExtras();
    }

    /**
     * Missing keys leave the fields as they are, so on a first read without extras position stays
     * 0 and workInfo stays null.
     */
    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("positionClicked")) {
                super.position = extras_.getInt("positionClicked");
            }
            if (extras_.containsKey("workInfo")) {
                super.workInfo = ((WorkInfo) extras_.getParcelable("workInfo"));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The earlier notifier is put back after super.onCreate, so the registration in init
        // targets this activity's injector rather than whichever one was current before.
        ActivityInjector previousInjector = ActivityInjector.replaceNotifier(injector);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        ActivityInjector.replaceNotifier(previousInjector);
        // Runs last so the extras are already read when onViewChanged calls setupViews8, which
        // hands workInfo and position to the presenter.
        setContentView(R.layout.details_photo_fullscreen_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent intent) {
        // Re-reads the extras for the new intent; the view lookup and the presenter call made in
        // setupViews8 are not repeated.
        super.setIntent(intent);
        readIntentExtras();
    }

    @Override
    public void onViewChanged(ViewFinder finder) {
        super.pager = ((ViewPager) finder.internalFindViewById(R.id.fullscreen_content));
        super.controls = finder.internalFindViewById(R.id.fullscreen_content_controls);
        super.closeButton = ((ImageView) finder.internalFindViewById(R.id.details_photo_fullscreen_close_button));
        super.syncButton = finder.internalFindViewById(R.id.details_photo_fullscreen_sync);
        super.deleteButton = finder.internalFindViewById(R.id.details_photo_fullscreen_delete_button);
        super.saveButton = finder.internalFindViewById(R.id.details_photo_fullscreen_save_button);
        super.titleField = ((EditText) finder.internalFindViewById(R.id.details_photo_fullscreen_title));
        super.bottomBar = finder.internalFindViewById(R.id.fullscreen_content_bottom);
        super.loadingBar = ((ContentLoadingProgressBar) finder.internalFindViewById(R.id.details_photo_loading_progress_bar));
        // Each listener is attached only when the layout contains that view, so a layout without
        // one of the buttons simply skips it.
        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    close();
                }

            });
        }
        if (deleteButton != null) {
            deleteButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    showDeleteDialog();
                }

            });
        }
        if (saveButton != null) {
            saveButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    onSaveClicked();
                }

            });
        }
        // Called after every field is assigned because setupViews8 uses pager and titleField.
        setupViews8();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    @Override
    public void hideDeleteButton() {
        // Wraps the parent's hideDeleteButton in a Runnable and passes it to MainThread.runTask
        // with an empty id and a delay of 0 instead of calling it directly.
        MainThread.runTask("", new Runnable() {

            public void run() {
                DetailsPhotoFullscreenActivity_.super.hideDeleteButton();
            }

        }
                , 0);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a view of another type fails with ClassCastException where the result is
        // used as T.
        return ((T) findViewById(id));
    }

    public static class DetailsPhotoFullscreenBuilder
            extends IntentBuilderBase<DetailsPhotoFullscreenBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public DetailsPhotoFullscreenBuilder(Context context) {
            super(context, DetailsPhotoFullscreenActivity_.class);
        }

        @Override
        public ActivityBuilderResult startForResult(int requestCode) {
            // Prefers the support fragment, then the platform fragment, then the context as an
            // Activity to start for a result. A context that is not an Activity starts the
            // activity plainly, so no result comes back.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new ActivityBuilderResult(context);
        }

        public DetailsPhotoFullscreenBuilder withPosition(int position) {
            // The key matches the one readIntentExtras checks; withWorkInfo likewise uses
            // workInfo.
            return super.extra("positionClicked", position);
        }

        public DetailsPhotoFullscreenBuilder withWorkInfo(WorkInfo workInfo) {
            return super.extra("workInfo", workInfo);
        }

    }

}
