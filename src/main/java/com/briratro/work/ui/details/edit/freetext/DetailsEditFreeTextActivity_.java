/*
 * Launches and wires the free-text custom field editor. The builder writes work info, field id,
 * field type and source into intent extras, and readExtras copies them into the fields of
 * DetailsEditFreeTextBase. onCreate fills those fields before the superclass onCreate, and only
 * then inflates the layout. Every setContentView overload passes this activity to the injector,
 * and x1 looks the views up through d0 before calling initFreeTextViews.
 */
package com.briratro.work.ui.details.edit.freetext;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.details.CustomField;
import com.briratro.work.ui.common.widget.EditButtonsView;
import androidx.core.app.ActivityCompat;

public final class DetailsEditFreeTextActivity_ extends com.briratro.work.ui.details.edit.freetext.DetailsEditFreeTextBase implements yd.a_2, yd.b_2 {

    private final yd.c_2 injector = new yd.c_2();

    /**
     * Runs from onCreate before super.onCreate, so the extras-derived fields are already set when
     * the superclass setup runs.
     */
    private void injectMembers(Bundle savedInstanceState) {
        yd.c_2.b(this);
        this.readExtras();
    }

    /**
     * A missing key leaves its field unchanged, which is null on first launch. A value of another
     * type under a key throws ClassCastException at its cast.
     */
    private void readExtras() {
        final Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(("workInfo"))) {
                this.workInfo = (((WorkInfo) extras_.getParcelable(("workInfo"))));
            }
            if (extras_.containsKey(("customFieldId"))) {
                this.customFieldId = (((Long) extras_.getSerializable(("customFieldId"))));
            }
            // The field type travels under the key "type", which is the key the builder's
            // fieldType method writes.
            if (extras_.containsKey(("type"))) {
                this.fieldType = (((CustomField.FieldType) extras_.getSerializable(("type"))));
            }
            if (extras_.containsKey(("customFieldSource"))) {
                this.customFieldSource = (((com.briratro.work.data.model.details.WorkOwnerType) extras_.getSerializable(("customFieldSource"))));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here goes back to yd.c_2.c once super.onCreate is done, so the
        // injector passed in is in place only around member injection and the superclass setup.
        yd.c_2 previous = yd.c_2.c(this.injector);
        this.injectMembers(savedInstanceState);
        super.onCreate(savedInstanceState);
        yd.c_2.c(previous);
        this.setContentView(R.layout.details_edit_customfield_freetext_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.injector.a(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Keeps the fields in step with a new intent; views already looked up are not bound again.
        super.setIntent(newIntent);
        this.readExtras();
    }

    @Override
    public void x1(yd.a_2 finder) {
        this.titleView = ((TextView) finder.d0(R.id.details_custom_field_title));
        this.editButtons = ((EditButtonsView) finder.d0(R.id.edit_buttons));
        this.inputView = ((AppCompatEditText) finder.d0(R.id.free_text_input));
        this.initFreeTextViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.injector.a(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.injector.a(this);
    }

    public static com.briratro.work.ui.details.edit.freetext.DetailsEditFreeTextActivity_.DetailsEditFreeTextBuilder newBuilder(Context context) {
        return new DetailsEditFreeTextBuilder(context);
    }

    @Override
    public <T extends View> T d0(int id) {
        // The cast is unchecked, so a wrong target type fails at the caller's cast in x1, not
        // here.
        return ((T) this.findViewById(id));
    }

    public static class DetailsEditFreeTextBuilder
            extends vd.a_2<DetailsEditFreeTextBuilder> {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public DetailsEditFreeTextBuilder(Context context) {
            super(context, DetailsEditFreeTextActivity_.class);
        }

        public DetailsEditFreeTextBuilder customFieldId(Long customFieldId) {
            return super.d(("customFieldId"), customFieldId);
        }

        public DetailsEditFreeTextBuilder customFieldSource(com.briratro.work.data.model.details.WorkOwnerType customFieldSource) {
            return super.d(("customFieldSource"), customFieldSource);
        }

        public DetailsEditFreeTextBuilder fieldType(CustomField.FieldType fieldType) {
            return super.d(("type"), fieldType);
        }

        public DetailsEditFreeTextBuilder workInfo(WorkInfo workInfo) {
            return super.c(("workInfo"), workInfo);
        }

        @Override
        public vd.e_2 h(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(b, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(b, requestCode, c);
                } else {
                    if (a instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) a), b, requestCode, c);
                    } else {
                        a.startActivity(b, c);
                    }
                }
            }
            return new vd.e_2(a);
        }

    }

}
