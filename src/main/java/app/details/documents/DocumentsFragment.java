/*
 * Shows a job's documents in a RecyclerView and forwards row actions, together with the current
 * storage-permission state, to a presenter. The constructor gets its dependencies through
 * DetailsInjector. setupView wires the layout manager, adapter and listener, then calls
 * presenter.showPicker with the context, this view and the result of workInfo.getWorkPk(). Results
 * come back through the DocumentsView methods: showDocuments replaces the list, refreshItem
 * redraws one row, openFile hands a file to another app, and the error methods show snackbars.
 */
package app.details.documents;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briratro.mobile.work.R;
import com.briratro.work.ThorApplication;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.ui.common.widget.EmptyListMessageView;
import com.google.android.material.snackbar.Snackbar;

import app.base.ui.ForwardingFragment;
import app.di4.DetailsInjector;
import app.jobstatus.FileItem;
import app.platform.UiUtils;
import app.ui.callbacks.CameraActionListener;
import app.util2.CommonUtils;
import app.util2.Logger2;
import app.util2.PermissionUtils;

import java.io.File;
import java.util.List;

public class DocumentsFragment extends ForwardingFragment implements DocumentsView, DocumentActionListener {

    /**
     * Set from outside through PresenterInjector. Each lifecycle callback below calls it, so it
     * must be set before the fragment resumes.
     */
    CameraActionListener presenter;

    WorkInfo workInfo;

    RecyclerView recyclerView;

    EmptyListMessageView emptyView;

    DocumentListAdapter adapter;

    public DocumentsFragment() {
        DetailsInjector.DetailsInjectorFactory.fromAppComponent(ThorApplication.getInstance()
                .getAppComponent())
                .injectSignaturePad(this);
    }

    private void showNoAppFound() {
        UiUtils
                .makeSnackbar(recyclerView, R.string.details_documents_no_app_found)
                .show();
    }

    @Override
    public void openFile(String path) {
        File file = new File(path);
        // The Uri comes from q.b_2.e, given the context, the file provider authority string
        // resource and the file.
        Uri uri = q.b_2.e(getContext(), getString(R.string.thor_file_provider_authority), file);
        final Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, CommonUtils.getMimeType(path))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // ActivityNotFoundException means no installed app handles the intent. It is logged
            // and answered with a snackbar instead of ending the app.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger2.error("DetailsDocumentsFragmen", e.getLocalizedMessage(), e);
            showNoAppFound();
        }
    }

    @Override
    public void showDocuments(List<FileItem> filePaths) {
        // A null list is ignored, so the previous items stay on screen.
        if (filePaths != null) {
            adapter.setItems(filePaths);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showProgress(boolean show) {
        // emptyView can be null once the view is gone, because the subclass clears it in
        // onDestroyView. When show is true it becomes visible, and otherwise it is GONE.
        if (emptyView != null) {
            emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showError() {
        // getView() is null outside the view's lifetime, so both error methods must be called
        // while the view exists.
        final Snackbar snackBar = Snackbar.make(getView(), getString(R.string.details_default_error), Snackbar.LENGTH_LONG);
        snackBar.setAction(R.string.ok, view -> dismissSnackbar(snackBar, view));
        snackBar.show();
    }

    @Override
    public void showConnectionError() {
        Snackbar.make(getView(), getString(R.string.com_cannot_connect), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // The presenter is called before super in onPause and onDestroy, and after super in
        // onResume.
        presenter.onReset();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        presenter.onReset();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStop();
    }

    @Override
    public void onStop() {
        presenter.onStart();
        super.onStop();
    }

    void setupView() {
        // setupView needs recyclerView, adapter and workInfo to be non-null. The listener is set
        // before the adapter is attached, so the first binds already get click handlers.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        presenter.showPicker(getContext(), this,
                workInfo.getWorkPk());
    }

    private static void dismissSnackbar(Snackbar snackBar, View view) {
        snackBar.dismiss();
    }

    @Override
    public void refreshItem(int index) {
        adapter.notifyItemChanged(index);
    }

    @Override
    public void requestPermission() {
        PermissionUtils.requestStoragePermission(getActivity(), 4322);
    }

    @Override
    public void onCancel(int adapterPosition) {
        // Forwards the cancelled row's position to presenter.setTabIndex.
        presenter.setTabIndex(adapterPosition);
    }

    @Override
    public void onOpen(int adapterPosition) {
        // Permission is checked at click time and passed along with the position; onDownload does
        // the same.
        presenter.setSelected(adapterPosition,
                PermissionUtils
                        .hasStoragePermission(getActivity()));
    }

    @Override
    public void onDownload(int adapterPosition) {
        presenter.setItemChecked(adapterPosition,
                PermissionUtils
                        .hasStoragePermission(getActivity()));
    }

}
