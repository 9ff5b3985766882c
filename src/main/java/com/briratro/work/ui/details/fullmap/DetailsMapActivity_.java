/*
 * Launches the full-screen job map. onCreate reads "workPk" and "pinNumber" from the intent extras
 * into the inherited fields before the base onCreate, then sets the layout. Every setContentView
 * overload calls viewInjector.a once the content is set. x1 binds the map container by id and has
 * the base class show the map fragment. IntentBuilder starts the activity from a Context and
 * writes both extras under the keys that loadExtras reads.
 */
package com.briratro.work.ui.details.fullmap;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.briratro.mobile.work.R;
import androidx.core.app.ActivityCompat;

public final class DetailsMapActivity_
        extends DetailsMapBaseActivity
        implements yd.a_2, yd.b_2 {
    private final yd.c_2 viewInjector = new yd.c_2();


    private void injectAndLoadExtras(Bundle savedInstanceState) {
        yd.c_2.b(this);
        loadExtras();
    }

    /**
     * Each value is read only if its key is present; otherwise the field keeps its current value,
     * which on a first launch is a null workPk or a pinNumber of 0.
     */
    private void loadExtras() {
        Bundle args = getIntent().getExtras();
        if (args != null) {
            if (((args.containsKey("workPk")))) {
                this.workPk = ((args.getString("workPk")));
            }
            if (((args.containsKey("pinNumber")))) {
                this.pinNumber = ((args.getInt("pinNumber")));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned value is handed back after super.onCreate, bracketing the extras load and
        // the base onCreate; extras are read first so both fields are set before the base class
        // runs.
        yd.c_2 previousInjector = yd.c_2.c(viewInjector);
        injectAndLoadExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        yd.c_2.c(previousInjector);
        this.setContentView(R.layout.details_full_map_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.a(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so a new intent can replace workPk and pinNumber.
        loadExtras();
    }

    @Override
    public void x1(yd.a_2 finder) {
        // mapContainer must be assigned before showMapFragment, which uses its id both to find and
        // to add the fragment.
        mapContainer = ((FrameLayout) finder.d0(R.id.mapContainer));
        showMapFragment();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.a(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.a(this);
    }

    /**
     * No fragment is stored, so h always skips both fragment branches and goes through a.
     */
    public static DetailsMapActivity_.IntentBuilder builder(Context context) {
        return new DetailsMapActivity_.IntentBuilder(context);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T d0(int id) {
        return ((T) findViewById(id));
    }

    public static class IntentBuilder
            extends vd.a_2<DetailsMapActivity_.IntentBuilder> {
        private Fragment appFragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, DetailsMapActivity_.class);
        }

        /**
         * Picks the launcher in order: support fragment, then appFragment, then a, with
         * startActivityForResult only when a is an Activity; otherwise it makes a plain start that
         * drops requestCode.
         */
        @Override
        public vd.e_2 h(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(b, requestCode);
            } else {
                if (appFragment != null) {
                    appFragment.startActivityForResult(b, requestCode, c);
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

        public DetailsMapActivity_.IntentBuilder setPinNumber(int pinNumber) {
            // The keys here must match the ones loadExtras reads.
            return super.b("pinNumber", pinNumber);
        }

        public DetailsMapActivity_.IntentBuilder setWorkPk(String workPk) {
            return super.e("workPk", workPk);
        }

    }

}
