/*
 * Subclass of NoteEditActivity that fills its fields from intent extras and binds the notes edit
 * layout. onCreate reads the extras ahead of the base onCreate, then inflates the layout. Each
 * setContentView variant notifies the listener, so onViewChanged assigns editText, editButtons and
 * noteView and then runs setupViews3. NotesEditIntentBuilder starts from a support fragment and
 * writes the four extras under the same keys readExtras reads.
 */
package com.briratro.work.ui.details.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.ui.common.widget.EditButtonsView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DetailsBillingNotesEditActivity_
    extends NoteEditActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Instance notifier made current in onCreate so this activity registers on it; setContentView
     * uses it to reach onViewChanged.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    /**
     * savedInstanceState plays no part; only intent extras are read.
     */
    private void initFromBundle(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
    }

    private void readExtras() {
        // workInfo lands in workItem, initialText in text and title in noteText. A missing key
        // keeps the field's earlier value, and a missing bundle changes nothing.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("workInfo")) {
                workItem = ((WorkInfo) extras_.getParcelable("workInfo"));
            }
            if (extras_.containsKey("initialText")) {
                text = extras_.getString("initialText");
            }
            if (extras_.containsKey("position")) {
                position = extras_.getInt("position");
            }
            if (extras_.containsKey("title")) {
                noteText = extras_.getString("title");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before the base onCreate so its code sees them. The previous notifier is
        // restored before inflation, which then calls onViewChanged through the injector.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.details_notes_edit_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notification follows the base call, so lookups find inflated views. A second
        // setContentView repeats the lookups and setupViews3.
        super.setContentView(layoutResID);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent's extras overwrite the fields they contain.
        super.setIntent(newIntent);
        readExtras();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Views absent from the layout are left null; setupViews3 runs only after all three
        // lookups.
        this.editText = ((EditText) finder.internalFindViewById(R.id.notes_edit_text));
        this.editButtons = ((EditButtonsView) finder.internalFindViewById(R.id.edit_buttons));
        this.noteView = ((TextView) finder.internalFindViewById(R.id.edit_buttons_bar_title));
        setupViews3();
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

    /**
     * Context comes from fragment.getActivity(), so a detached fragment gives a null context.
     */
    public static NotesEditIntentBuilder intentBuilder(Fragment fragment) {
        return new NotesEditIntentBuilder(fragment);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T)this.findViewById(id));
    }

    public static class NotesEditIntentBuilder
        extends ActivityIntentBuilder<NotesEditIntentBuilder>
    {

        private android.app.Fragment platformFragment;
        private Fragment supportFragment;

        public NotesEditIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), DetailsBillingNotesEditActivity_.class);
            // Keeping the fragment makes startForResult take the supportFragment branch.
            supportFragment = fragment;
        }

        public NotesEditIntentBuilder workInfo(WorkInfo workInfo) {
            return super.extra("workInfo", workInfo);
        }

        public NotesEditIntentBuilder initialText(String initialText) {
            return super.extra("initialText", initialText);
        }

        public NotesEditIntentBuilder position(int position) {
            return super.extra("position", position);
        }

        public NotesEditIntentBuilder title(String title) {
            return super.extra("title", title);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The constructor sets supportFragment, so this normally calls the fragment's
            // startActivityForResult without options. The platform-fragment and context paths are
            // used only when supportFragment is null.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (platformFragment!= null) {
                    platformFragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    Context context = this.context;
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
