/*
 * Sets up a TextEditActivity screen: it reads the initial text, title resource and single-line
 * flag from the intent, binds the title, edit buttons and input from details_edit_text_activity,
 * then calls initView. onCreate installs this instance's notifier around super.onCreate and sets
 * the layout last, so views are bound and initView runs only after the extras are read. The
 * builder's three keys must match those read in readIntentExtras, or values will silently not
 * arrive. PartEditActivity starts this screen for text fields and reads EDITED_TEXT from the
 * result.
 */
package com.briratro.work.ui.details.edit.parts;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;

import com.briratro.mobile.work.R;

import com.briratro.work.ui.common.widget.EditButtonsView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TextEditActivity_ extends TextEditActivity implements HasViews, OnViewChangedListener {
    /**
     * Per-instance notifier, registered in onCreate and fired by each setContentView overload.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    private void injectAndReadExtras(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readIntentExtras();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // A key is read only when present; a missing key keeps the field's current value, which is
        // null on a fresh instance.
        if (extras != null) {
            if (extras.containsKey("initText")) {
                this.initialText = extras.getString("initText");
            }
            if (extras.containsKey("titleStrResId")) {
                this.titleResId = (Integer) extras.getSerializable("titleStrResId");
            }
            if (extras.containsKey("singleLineOnly")) {
                // The Boolean cast expects the boxed Boolean the builder stores; a null stored
                // through withSingleLineOnly comes back as null.
                this.singleLine = (Boolean) extras.getSerializable("singleLineOnly");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate, so the listener registration
        // made during creation goes to this instance only.
        OnViewChangedNotifier oldInjector = OnViewChangedNotifier.replaceNotifier(this.injector);
        injectAndReadExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(oldInjector);
        // Set last so onViewChanged and initView see the three intent values.
        setContentView(R.layout.details_edit_text_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binds the views of the new layout through onViewChanged.
        this.injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keeps initialText, titleResId and singleLine in step with the newest intent; the views
        // are not bound again.
        readIntentExtras();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.titleView = (TextView) hasViews.internalFindViewById(R.id.edit_title_tv);
        this.editButtons = (EditButtonsView) hasViews.internalFindViewById(R.id.edit_controls);
        // The input must be an AppCompatEditText in the layout, or this cast throws.
        this.editText = (AppCompatEditText) hasViews.internalFindViewById(R.id.input);
        // Runs after the title, buttons and input are assigned.
        initView();
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.injector.notifyViewChanged((HasViews) this);
    }

    public static TextEditActivityBuilder newBuilder(Context context) {
        return new TextEditActivityBuilder(context);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; the caller's target type decides the view type.
        return (T) findViewById(id);
    }

    public static class TextEditActivityBuilder extends ActivityIntentBuilder<TextEditActivityBuilder> {
        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            androidx.fragment.app.Fragment supportFragment = this.supportFragment;
            if (supportFragment != null) {
                supportFragment.startActivityForResult(this.intent, requestCode);
            } else {
                Fragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.startActivityForResult(this.intent, requestCode, this.lastOptions);
                } else {
                    Context context = this.context;
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult((Activity) context, this.intent, requestCode, this.lastOptions);
                    } else {
                        context.startActivity(this.intent, this.lastOptions);
                    }
                }
            }
            return new PostActivityStarter(this.context);
        }

        public TextEditActivityBuilder(Context context) {
            super(context, TextEditActivity_.class);
        }

        public TextEditActivityBuilder withText(String value) {
            // Read back into initialText under the same key.
            return super.extra("initText", value);
        }

        public TextEditActivityBuilder withSingleLineOnly(Boolean value) {
            // Read back into singleLine; PartEditActivity passes the flag it receives for the
            // field.
            return super.extra("singleLineOnly", value);
        }

        public TextEditActivityBuilder withTitleResId(Integer value) {
            // Stored under titleStrResId; PartEditActivity passes the field's label resource.
            return super.extra("titleStrResId", value);
        }
    }
}
