/*
 * Shows custom field records in a RecyclerView, driven by a JobActionListener presenter. The
 * CustomFieldsView methods push records and flags into the adapter or toggle the empty message.
 * setUpList uses recyclerView, mainView, workInfo and source directly, so they must be assigned
 * before it runs.
 */
package app.details.customfields;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.ForwardingFragment;
import app.di4.DetailsInjector;
import app.ui.callbacks.JobActionListener;

import com.briratro.work.ThorApplication;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.details.WorkOwnerType;
import com.briratro.work.data.record.details.CustomFieldRecord;
import com.briratro.work.ui.common.widget.EmptyListMessageView;

import java.util.List;

import jobdetails.view.DismissListener;

public class CustomFieldsFragment extends ForwardingFragment
    implements CustomFieldsView, DismissListener {

  WorkInfo workInfo;
  Long equipmentId;
  WorkOwnerType source;
  private CustomFieldAdapter   adapter;

  RecyclerView recyclerView;
  EmptyListMessageView emptyView;
  View mainView;

  JobActionListener presenter;

  public CustomFieldsFragment() {
    // Dependencies are injected as soon as the fragment is constructed.
    DetailsInjector.DetailsInjectorFactory.fromAppComponent(ThorApplication.getInstance().getAppComponent())
        .injectChecklist(this);
  }

  @Override
  public void setEmptyViewVisible(boolean visible) {
    if (emptyView != null) {
      emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  public void showCustomFields(List<CustomFieldRecord> customFields, boolean b, boolean isReadOnly) {
    // A null list leaves the current rows as they are.
    if (customFields != null) {
      adapter.setData(customFields, b, isReadOnly);
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onDismiss() {
    // Resets the flags to editable and not read-only; setting the adapter again makes the list
    // drop its rows and bind them anew with these flags.
    if (adapter != null && recyclerView != null) {
      adapter.setData(adapter.getItems(), true, false);
      recyclerView.setAdapter(adapter);
    }
  }

  @Override
  public void onDestroyView() {
    presenter.onRetry();
    super.onDestroyView();
  }

  void setUpList() {
    adapter = new CustomFieldAdapter(getActivity(), workInfo);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setAdapter(adapter);

    // The presenter gets this fragment before openDetails is called. The content description
    // becomes details_customfields_ followed by the source's string form, so source must not be
    // null.
    presenter.showFailure(this);
    presenter.openDetails(workInfo, equipmentId, source);
    mainView.setContentDescription("details_customfields_" + source.toString());
  }
}
