/*
 * Binds views, click handlers and launch extras for the photo caption screen, and builds the
 * intents that open it. In onCreate the local notifier is installed while extras are read and the
 * base onCreate runs, then the previous notifier is restored. setContentView then notifies it,
 * which calls onViewChanged to look up views, attach click handlers and finally call initViews.
 * The file path and work info come from the extras filePath and workInfo, which IntentBuilder
 * sets.
 */
package com.briratro.work.ui.details.edit.photo;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.core.app.ActivityCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briratro.mobile.work.R;
import com.briratro.work.data.model.WorkInfo;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DetailsPhotoEditActivity_ extends DetailsPhotoEditBaseActivity
        implements HasViews, OnViewChangedListener {
    /**
     * Receives this activity's registration and is told about each content view change.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    private void injectDependencies(Bundle savedInstanceState) {
        // Registers on whichever notifier is current; onCreate has installed injector just before,
        // so the registration lands there.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
    }

    /**
     * Leaves filePath and workInfo unchanged when there are no extras or a key is absent.
     */
    private void readExtras() {
        Bundle extra_ = getIntent().getExtras();
        if (extra_ == null) {
            return;
        }
        if (extra_.containsKey("filePath")) {
            filePath = extra_.getString("filePath");
        }
        if (extra_.containsKey("workInfo")) {
            workInfo = (WorkInfo) extra_.getParcelable("workInfo");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier keeps later registrations off this activity's one.
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Setting the layout triggers notifyViewChanged, so views are bound and initViews runs at
        // this point.
        setContentView(R.layout.details_edit_photo);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent re-reads extras, replacing filePath and workInfo only for the keys it
        // contains.
        readExtras();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // A failed lookup leaves the field null; each button listener below is set only when its
        // button was found.
        previewImage = (SimpleDraweeView) finder.internalFindViewById(R.id.edit_photo_preview_image);
        cancelButton = (ImageButton) finder.internalFindViewById(R.id.edit_cancel_button);
        saveButton = (ImageButton) finder.internalFindViewById(R.id.edit_save_button);
        clearNameButton = (ImageButton) finder.internalFindViewById(R.id.edit_photo_clear_name);
        nameEditText = (EditText) finder.internalFindViewById(R.id.edit_photo_preview_name);
        rootView = finder.internalFindViewById(R.id.main_root);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DetailsPhotoEditActivity_.this.onCancelClick();
                }
            });
        }
        if (saveButton != null) {
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DetailsPhotoEditActivity_.this.onSaveClick();
                }
            });
        }
        if (clearNameButton != null) {
            clearNameButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DetailsPhotoEditActivity_.this.onClearClick();
                }
            });
        }
        // Runs last, after every view field has been assigned.
        initViews();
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

    public static DetailsPhotoEditActivity_.IntentBuilder newIntentBuilder(Context context) {
        return new DetailsPhotoEditActivity_.IntentBuilder(context);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookup used by the notifier when onViewChanged binds the views.
        return findViewById(id);
    }

    @Override
    public void setLoading(final boolean loading) {
        // Runs the base setLoading on the UI thread with a zero delay, so callers off that thread
        // still reach the views there.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                DetailsPhotoEditActivity_.super.setLoading(loading);
            }
        }, 0L);
    }

    public static class IntentBuilder extends ActivityIntentBuilder<DetailsPhotoEditActivity_.IntentBuilder> {
        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, DetailsPhotoEditActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Uses the support fragment if set, else the platform fragment, else the context when
            // it is an Activity; any other context falls back to startActivity, which returns no
            // result.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stored under the filePath key that readExtras looks for.
         */
        public IntentBuilder setFilePath(String filePath) {
            return super.extra("filePath", filePath);
        }

        /**
         * Stored under the workInfo key, read back as a Parcelable in readExtras.
         */
        public IntentBuilder setWorkInfo(WorkInfo workInfo) {
            return super.extra("workInfo", workInfo);
        }
    }
}
