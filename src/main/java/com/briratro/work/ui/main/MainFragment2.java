/*
 * Fragment subclass that inflates the main content layout when the parent supplies no view, looks
 * up the toolbar, app bar, tabs, pager and clock-in/out views by id, and clears those references
 * when the view is torn down. onCreate registers the fragment through the yd.c_2 calls, and
 * onViewCreated passes it to its own injector. x1 reads each view through d0, which searches
 * rootView, so lookups only resolve after onCreateView has stored the root. The nested Builder
 * creates instances that carry its argument bundle.
 */
package com.briratro.work.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.briratro.mobile.work.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class MainFragment2 extends MainFragment implements yd.a_2, yd.b_2 {
  private final yd.c_2 injector = new yd.c_2();
  private View rootView;

  @Override public void onCreate(Bundle savedInstanceState) {
    // Make this fragment's notifier current while registering for view binding.
    yd.c_2 previous = yd.c_2.c(injector);
    // Registration runs before super.onCreate, inside the span where this fragment's injector is
    // current.
    injectMembers(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Puts back whatever the first call returned, so the swap lasts only for this fragment's own
    // creation.
    yd.c_2.c(previous);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
    rootView = super.onCreateView(inflater, container, b);
    if (rootView == null) {
      // Fallback when the superclass returns no view; with attachToRoot false, the framework
      // attaches it later.
      rootView = inflater.inflate(R.layout.main_content, container, false);
    }
    return rootView;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // The fragment can outlive its view, so every bound view is dropped here to avoid holding
    // stale views; x1 fills them again for the next view.
    rootView = null;
    this.toolbar = null;
    this.appBar = null;
    this.tabLayout = null;
    this.viewPager = null;
    this.clockPanel = null;
    this.clockButton = null;
    this.clockLabel = null;
    this.clockIcon = null;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    injector.a(this);
  }

  @Override public void x1(yd.a_2 vf) {
    this.toolbar = (Toolbar) vf.d0(R.id.toolbar);
    this.appBar = (AppBarLayout) vf.d0(R.id.appBar);
    this.tabLayout = (TabLayout) vf.d0(R.id.filterTabs);
    this.viewPager = (ViewPager) vf.d0(R.id.dashboard_view_pager);
    this.clockPanel = (RelativeLayout) vf.d0(R.id.dashboard_clock_inout_layout);
    this.clockButton = (LinearLayout) vf.d0(R.id.dashboard_clock_inout_button);
    this.clockLabel = (TextView) vf.d0(R.id.dashboard_clock_inout_button_text);
    this.clockIcon = (ImageView) vf.d0(R.id.dashboard_clock_inout_button_icon);

    // Runs only after all eight fields are assigned, so initViews can rely on them; an id missing
    // from the layout leaves its field null.
    initViews();
  }

  private void injectMembers(Bundle savedInstanceState) {
    yd.c_2.b(this);
  }

  public static MainFragment2.Builder newBuilder() {
    return new Builder();
  }

  public static class Builder
      extends vd.c_2<MainFragment2.Builder, MainFragment> {
    public MainFragment a() {
      MainFragment2 fragment = new MainFragment2();
      // Uses the bundle held in the builder's field a as the fragment arguments.
      fragment.setArguments(this.a);
      return fragment;
    }
  }

  @Override public <T extends View> T d0(int id) {
    // Returns null before onCreateView or after onDestroyView; a mismatched view type surfaces as
    // a ClassCastException at the caller's cast.
    return rootView == null ? null : (T) rootView.findViewById(id);
  }
}
