/*
 * Concrete form of EquipmentListFragment. In onCreate, with this fragment's ActivityInjector made
 * current, it registers with the injector, reads workInfo from the arguments and creates the
 * adapter from the hosting activity. onCreateView falls back to inflating the list layout, and
 * onViewCreated notifies the injector. injectViews assigns the RecyclerView and then calls onReady
 * and setupList, and onDestroyView clears the view references.
 */
package equipment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.WorkInfo;

import org.androidannotations.api.builder.FragmentBuilder;
import injection.ActivityInjector;
import injection.Injectable;
import injection.ViewFinder;

public final class EquipmentListFragmentInjected extends EquipmentListFragment implements ViewFinder, Injectable {
  private final ActivityInjector injectionHelper = new ActivityInjector();
  private View rootView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    ActivityInjector previous = ActivityInjector.replaceCurrent(this.injectionHelper);
    injectMembers(savedInstanceState);
    // Injection runs before super.onCreate, and the injector that was current before is restored
    // afterwards.
    super.onCreate(savedInstanceState);
    ActivityInjector.replaceCurrent(previous);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup,
      Bundle savedInstanceState) {
    View rootView = super.onCreateView(inflater, viewGroup, savedInstanceState);
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.details_equipment_fragment, viewGroup, false);
    }
    this.rootView = rootView;
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.rootView = null;
    // Only view fields are cleared; adapter and workInfo survive, so a recreated view reuses them.
    this.recyclerView = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this.injectionHelper.notifyViewsReady(this);
  }

  @Override
  public <T extends View> T findView(int id) {
    if (this.rootView == null) {
      return null;
    }
    return (T) this.rootView.findViewById(id);
  }

  @Override
  public void injectViews(ViewFinder viewFinder) {
    this.recyclerView = viewFinder.findView(R.id.recycler_view);
    onReady();
    // setupList dereferences recyclerView, so it runs only after the lookup.
    setupList();
  }

  private void injectMembers(Bundle savedInstanceState) {
    ActivityInjector.registerListener(this);
    readArguments();
    // getActivity() is available here because onCreate runs after the fragment is attached.
    this.adapter = EquipmentListAdapterInjected.create(getActivity());
  }

  private void readArguments() {
    Bundle args = getArguments();
    if (args != null) {
      if (args.containsKey("workInfo")) {
        workInfo = args.getParcelable("workInfo");
      }
    }
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static class Builder extends FragmentBuilder<Builder, EquipmentListFragment> {
    public EquipmentListFragment build() {
      EquipmentListFragmentInjected fragment = new EquipmentListFragmentInjected();
      fragment.setArguments(this.args);
      return fragment;
    }

    public Builder setWorkInfo(WorkInfo workInfo) {
      this.args.putParcelable("workInfo", workInfo);
      return this;
    }
  }
}
