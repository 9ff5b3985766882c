/*
 * Supplies the lifecycle and view binding for CustomFieldsFragment. The builder packs workInfo,
 * source and equipmentId into the arguments, and onCreate reads them back. onCreateView keeps the
 * layout in rootView, where x1 finds the three views before calling setUpList. Calls to onDismiss,
 * setEmptyViewVisible and showCustomFields are wrapped in Runnables handed to ud.a_2.d.
 */
package app.details.customfields;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.details.WorkOwnerType;
import com.briratro.work.data.record.details.CustomFieldRecord;
import com.briratro.work.ui.common.widget.EmptyListMessageView;

import java.util.List;

public final class CustomFieldsFragmentInjected extends CustomFieldsFragment implements yd.a_2, yd.b_2 {
  private View rootView;

  private final yd.c_2 injectionHelper = new yd.c_2();

  private void injectOnCreate(final Bundle savedInstanceState) {
    yd.c_2.b(this);
    readArguments();
  }

  /**
   * Each key is read only if present, so a missing key leaves its field null; the keys and types
   * match the builder's writers.
   */
  private void readArguments() {
    final Bundle args = getArguments();
    if (args != null) {
      if (args.containsKey("workInfo")) {
        final Object o = (Object)args.getParcelable("workInfo");
        this.workInfo = (WorkInfo)o;
      }
      if (args.containsKey("source")) {
        final Object o = (Object)args.getSerializable("source");
        this.source = (WorkOwnerType)o;
      }
      if (args.containsKey("equipmentId")) {
        final Object o = (Object)args.getSerializable("equipmentId");
        this.equipmentId = (Long)o;
      }
    }
  }


  @Override
  public void onCreate(final Bundle savedInstanceState) {
    // Registers this fragment with its own notifier, then restores the previous one.
    final yd.c_2 previous = yd.c_2.c(this.injectionHelper);
    injectOnCreate(savedInstanceState);
    super.onCreate(savedInstanceState);
    yd.c_2.c(previous);
  }



  @Override
  public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle savedInstanceState) {
    View view = super.onCreateView( layoutInflater, viewGroup, savedInstanceState);
    // If the base class returns no view, the fragment layout is inflated without attaching it to
    // the container; either way the result is kept in rootView for d0.
    if ((view = (rootView = ((view == null) ? layoutInflater.inflate(R.layout.details_customfields_fragment, viewGroup, false) : view))) == null) {
      view = null;
    }
    return view;
  }



  @Override
  public void onDestroyView() {
    // The base teardown runs first, including presenter.onRetry, and then the view references are
    // dropped. The base onDismiss and setEmptyViewVisible check for null, so after this they do
    // nothing.
    super.onDestroyView();
    this.rootView = null;
    this.recyclerView = null;
    this.emptyView = null;
    this.mainView = null;
  }



  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this.injectionHelper.a(this);
  }





  @SuppressWarnings("unchecked")
  @Override
  public void x1(final yd.a_2 finder) {
    ((CustomFieldsFragment) this).recyclerView = (androidx.recyclerview.widget.RecyclerView)finder.d0(R.id.recycler_view);
    ((CustomFieldsFragment) this).emptyView = ((EmptyListMessageView)finder.d0(R.id.details_customfields_empty));
    ((CustomFieldsFragment) this).mainView = ((View)finder.d0(R.id.details_customfields_main));
    // Runs only after the three view fields above are assigned, because setUpList uses them.
    setUpList();
  }
















  public static CustomFieldsFragmentBuilder builder() {
    return new CustomFieldsFragmentBuilder();
  }


  @Override public void onDismiss() {
    ud.a_2.d("", new Runnable() {
      @Override
      public void run() {
          // The qualified super is needed because a plain super inside the anonymous Runnable
          // would refer to Runnable's superclass.
          CustomFieldsFragmentInjected.super.onDismiss();
      }
    }, 0L);
  }

  @Override public void setEmptyViewVisible(final boolean visible) {
    ud.a_2.d("", new Runnable() {
      @Override
      public void run() {
          CustomFieldsFragmentInjected.super.setEmptyViewVisible(visible);
      }
    }, 0L);
  }

  @Override public <T extends View> T d0(final int id) {
    // Returns null once rootView is cleared, so lookups after onDestroyView give null rather than
    // stale views.
    return this.rootView == null ? null : (T)this.rootView.findViewById(id);
  }

  @Override public void showCustomFields(final List<CustomFieldRecord> customFields, final boolean b, final boolean isReadOnly) {
    ud.a_2.d("", new Runnable() {
      @Override
      public void run() {
          CustomFieldsFragmentInjected.super.showCustomFields(customFields, b, isReadOnly);
      }
    }, 0L);
  }

  public static class CustomFieldsFragmentBuilder extends vd.c_2<CustomFieldsFragmentBuilder, CustomFieldsFragment> {
    public CustomFieldsFragment a() {
      // Always creates the injected subclass, so the argument reading and view binding above
      // apply.
      final CustomFieldsFragmentInjected f = new CustomFieldsFragmentInjected();
      f.setArguments(a);
      return f;
    }

    public CustomFieldsFragmentBuilder equipmentId(final Long equipmentId) {
      // A null id may be stored, and readArguments then sets equipmentId to null.
      a.putSerializable("equipmentId", equipmentId);
      return this;
    }

    public CustomFieldsFragmentBuilder source(final WorkOwnerType source) {
      a.putSerializable("source", source);
      return this;
    }

    public CustomFieldsFragmentBuilder workInfo(final WorkInfo workInfo) {
      a.putParcelable("workInfo", workInfo);
      return this;
    }
  }
}
