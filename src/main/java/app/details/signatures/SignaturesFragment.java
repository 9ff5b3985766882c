package app.details.signatures;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briratro.work.ThorApplication;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.ui.details.edit.signature.DetailsEditSignatureActivity_;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.di4.DetailsInjector;
import app.jobstatus.SignatureItem;
import app.ui.callbacks.StartView;
import app.util2.PermissionUtils;
import t8.SignaturesView;

import java.util.List;

/**
 * The signatures tab: lists the job's signatures, stored and pending, and opens the signature
 * capture from its add button. presenter is set through SignaturesFragmentInjector; list,
 * emptyView, addButton, adapter and workInfo are assigned by InjectedSignaturesFragment.
 */
public class SignaturesFragment extends Fragment implements SignaturesView {

    StartView presenter;

    WorkInfo workInfo;

    RecyclerView list;

    View emptyView;

    FloatingActionButton addButton;

    SignatureListAdapter adapter;

    /**
     * Injection runs in the constructor, before any lifecycle callback that uses presenter.
     */
    public SignaturesFragment() {
        DetailsInjector.DetailsInjectorFactory.fromAppComponent(ThorApplication.getInstance()
                .getAppComponent())
                .injectSignature(this);
    }

    /**
     * Needs the bound views and workInfo.
     */
    void setupViews() {
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        presenter.bindJob(this, workInfo);
    }

    void onAddClicked() {
        presenter.setBusy(PermissionUtils.hasStoragePermission(getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
    }

    @Override
    public void onPause() {
        presenter.onEnter();
        super.onPause();
    }

    @Override
    public void showSignatures(List<SignatureItem> signatures) {
        adapter.setItems(signatures);
    }

    @Override
    public void setEmptyVisible(boolean visible) {
        // Views are cleared in onDestroyView, so updates arriving after that are ignored.
        if (emptyView != null) {
            emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void disableEditing() {
        if (addButton != null) {
            addButton.hide();
        }
    }

    @Override
    public void openSignatureCapture() {
        DetailsEditSignatureActivity_.builder(this)
                .setWorkInfo(workInfo)
                .g();
    }

    @Override
    public void requestPermission() {
        PermissionUtils.requestStoragePermission(getActivity(), 4322);
    }
}
