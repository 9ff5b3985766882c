/*
 * A list screen of equipment for one piece of work. The constructor runs app-component injection
 * for this fragment. Once recyclerView is assigned, setupList attaches a vertical layout and the
 * adapter, and sends taps to a details dialog. It then passes this fragment to the presenter's
 * showResult and the work's key to showMessage. onEquipmentsLoaded, the EquipmentListListener
 * callback, replaces the adapter's list and redraws it.
 */
package equipment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.RecyclerClickDetector;
import app.di4.DetailsInjector;
import app.ui.callbacks.MessageListener;

import com.briratro.work.ThorApplication;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.details.Equipment;

import java.util.List;

public class EquipmentListFragment extends Fragment implements EquipmentListListener {
  private static final String TAG = EquipmentListFragment.class.getSimpleName();

  MessageListener presenter;

  EquipmentListAdapter adapter;

  WorkInfo workInfo;

  RecyclerView recyclerView;

  public EquipmentListFragment() {
    DetailsInjector.DetailsInjectorFactory.fromAppComponent(ThorApplication.getInstance().getAppComponent()).injectNotes(this);
  }

  @Override
  public void onEquipmentsLoaded(List<Equipment> equipments) {
    // A null list is ignored, so the rows already shown stay in place.
    if (equipments != null) {
      adapter.setEquipment(equipments);
      adapter.notifyDataSetChanged();
    }
  }

  void onReady() {}

  /**
   * Needs recyclerView, adapter, presenter and workInfo all set; workInfo is dereferenced without
   * a check.
   */
  void setupList() {
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setAdapter(adapter);

    RecyclerClickDetector clickDetector = new RecyclerClickDetector(recyclerView, new ItemClickHandler());
    recyclerView.addOnItemTouchListener(clickDetector);

    presenter.showResult(this);
    presenter.showMessage(workInfo.getWorkPk());
  }

  private class ItemClickHandler implements RecyclerClickDetector.ItemClickListener {
    @Override public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
      // Looks up the Equipment for the tapped position and opens a new details dialog carrying it
      // and the work info; the empty tag means shown dialogs are not told apart by tag.
      Equipment equipment = adapter.getItem(position);

      FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
      EquipmentDetailsDialog dialog = EquipmentDetailsDialogInjected.newBuilder()
          .setWorkInfo(workInfo)
          .setEquipment(equipment)
          .build();

      dialog.show(fragmentManager, "");
    }

    @Override public void onItemLongClick(RecyclerView recyclerView, View itemView, int position) {
      // do nothing
    }
  }
}
