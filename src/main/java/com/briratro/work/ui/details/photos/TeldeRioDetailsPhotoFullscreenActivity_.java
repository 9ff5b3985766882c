/*
 * Assigns the inherited view fields of its ReadOnlyPhotosFragment base from the fullscreen photo
 * layout and hooks up the close, delete and save buttons. It takes the starting page and work info
 * from the launching intent. In onCreate it makes its own injector current, registers for
 * view-change callbacks and reads the extras, then runs the base onCreate and puts the earlier
 * injector back. Each setContentView overload then notifies the injector, whose onViewChanged
 * callback finds the views and ends with setupViews8.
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

public final class TeldeRioDetailsPhotoFullscreenActivity_ extends ReadOnlyPhotosFragment implements ViewFinder, Injectable {

    private final ActivityInjector injector = new ActivityInjector();
    /**
     * A static helper to build the intent for this activity.
     */
    public static TeldeRioDetailsPhotoFullscreenBuilder createBuilder(Context context) {
        return new TeldeRioDetailsPhotoFullscreenBuilder(context);
    }

    private void init(Bundle savedInstanceState) {
        ActivityInjector.registerOnViewChangedListener(this);
        readIntentExtras();
    }

    /**
     * Keys that are absent leave the fields unchanged, so an intent without extras keeps position
     * at 0 and workInfo at null on the first read.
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
        // Registration in init happens while this injector is current, and the base onCreate also
        // runs under it; the earlier injector comes back afterwards.
        ActivityInjector previousInjector = ActivityInjector.replaceNotifier(injector);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        ActivityInjector.replaceNotifier(previousInjector);
        // Placed last because the resulting onViewChanged call reaches setupViews8, which needs
        // position and workInfo already read.
        setContentView(R.layout.details_photo_fullscreen_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // Only the fields change for a new intent; views found earlier and the work done in
        // setupViews8 stay as they were.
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
        // A listener is attached only when the layout has that button, so a missing button is
        // skipped.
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
        // Runs after all lookups because setupViews8 reads pager and titleField.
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
        // Hands the base hideDeleteButton to MainThread.runTask as a Runnable with an empty id and
        // a zero delay rather than calling it at once.
        MainThread.runTask("", new Runnable() {

            public void run() {
                TeldeRioDetailsPhotoFullscreenActivity_.super.hideDeleteButton();
            }

        }
        , 0);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a mismatched view type throws ClassCastException where the result is
        // used as T.
        return ((T) findViewById(id));
    }

    public static class TeldeRioDetailsPhotoFullscreenBuilder
        extends IntentBuilderBase<TeldeRioDetailsPhotoFullscreenBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public TeldeRioDetailsPhotoFullscreenBuilder(Context context) {
            super(context, TeldeRioDetailsPhotoFullscreenActivity_.class);
        }

        @Override
        public ActivityBuilderResult startForResult(int requestCode) {
            // The support fragment is tried first, then the platform fragment, then the context as
            // an Activity for a result. Any other context starts the activity without a result.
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

        public TeldeRioDetailsPhotoFullscreenBuilder withPosition(int position) {
            // Writes the same key that readIntentExtras reads back, as withWorkInfo does for
            // workInfo.
            return super.extra("positionClicked", position);
        }

        public TeldeRioDetailsPhotoFullscreenBuilder withWorkInfo(WorkInfo workInfo) {
            return super.extra("workInfo", workInfo);
        }

    }

}
