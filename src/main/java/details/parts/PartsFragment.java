/*
 * Shows a job's parts with totals and with invoice and payment controls, acting as the view for a
 * JobItemsPresenter. presenter and eventBus are set nowhere in this class; the constructor runs
 * the details injector on it. A subclass must supply adapter and the view fields and then call
 * setupRecyclerView, which hooks the row listeners, gives the presenter this view and calls init.
 * Later reloads come from sticky DetailsPlaceholder events while the fragment is registered. Most
 * presenter callbacks skip a view that is null, and user taps are sent back to the presenter.
 */
package details.parts;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import rx.functions.Action0;
import app.di4.DetailsInjector;
import app.invoice.edit.LineItemMode;
import app.jobstatus.PartItem;
import app.util2.AnimatorUtils;

import com.briratro.mobile.work.R;
import com.briratro.work.ThorApplication;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.details.DetailsPlaceholder;
import com.briratro.work.ui.details.edit.parts.DetailsPartEditActivity_;
import com.briratro.work.ui.details.parts.search.DetailsPartAddDialogFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import jobdetails.JobItemsPresenter;
import jobdetails.view.DismissListener;
import jobdetails.view.SignatureView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
public class PartsFragment extends Fragment implements PartsFragmentView, DismissListener {

    PartListAdapter adapter;
    JobItemsPresenter presenter;
    EventBus eventBus;
    WorkInfo workInfo;
    boolean invoicingEnabled;
    boolean paymentEnabled;

    RecyclerView partsList;
    TextView totalPriceText;
    View footerView;
    View emptyView;
    View sharedMessageLayout;
    FloatingActionButton addButton;
    Button sharedMessageDismissButton;
    Button invoiceButton;
    Button paymentButton;
    View invoiceContent;
    TextView issuedText;
    TextView dueText;
    TextView paidText;

    public PartsFragment() {
        // Runs on every construction, including the framework's no-argument recreation, and needs
        // the application instance to exist.
        DetailsInjector.DetailsInjectorFactory.fromAppComponent(
                ThorApplication.getInstance().getAppComponent()).injectTimeline(this);
    }

    @Override
    public void onDismiss() {
        // Delete is re-enabled and the adapter reattached, which rebinds the rows so the visible
        // ones pick up the delete flag; setDeleteEnabled alone only affects later binds.
        // hideAddButton here calls show on the button.
        hideAddButton();
        setDeleteEnabled(true);
        if (partsList != null) {
            partsList.setAdapter(adapter);
        }
    }

    @Override
    public void showInvoiceDetails(String issued, String due, String paid) {
        // The three texts are found and cleared together with invoiceContent, so checking
        // invoiceContent covers them too.
        if (invoiceContent != null) {
            invoiceContent.setVisibility(View.VISIBLE);
            issuedText.setText(issued);
            dueText.setText(due);
            paidText.setText(paid);
        }
    }

    @Override
    public void showAddPartDialog() {
        // Needs an attached activity, since getActivity is used without a null check.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        DetailsPartAddDialogFragment
                .newBuilder()
                .workInfo(workInfo)
                .build()
                .show(fragmentManager, "");
    }

    @Override
    public void fadeInSharedMessage() {
        AnimatorUtils.fadeIn(sharedMessageLayout,
                getResources().getInteger(android.R.integer.config_shortAnimTime),
                1,
                null);
    }

    @Override
    public void setTotalPriceText(String price) {
        if (totalPriceText != null) {
            totalPriceText.setText(price);
        }
    }

    @SuppressWarnings("unused")
    public void enablePayment() {
        // The flag only reaches the presenter on the next loadParts, which passes it to init.
        paymentEnabled = true;
        presenter.setHasQuote(true);
    }

    @Override
    public void showParts(List<PartItem> parts) {
        // A null list is ignored and the current rows stay. Otherwise every row is rebound from
        // the new list.
        if (parts != null) {
            adapter.setParts(parts);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showTotal(BigDecimal price) {
        // Only an activity that implements SignatureView receives the total; otherwise it is
        // dropped.
        if (getActivity() instanceof SignatureView) {
            ((SignatureView) getActivity()).setCost(price);
        }
    }

    @Override
    public void setEmptyViewVisible(boolean visible) {
        if (emptyView != null) {
            emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showFooter() {
        if (footerView != null) {
            footerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showAddButton() {
        // Calls hide on the floating button; hideAddButton below calls show.
        if (addButton != null) {
            addButton.hide();
        }
    }

    @Override
    public void hideAddButton() {
        if (addButton != null) {
            addButton.show();
        }
    }

    void setupRecyclerView() {
        partsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The method references pass through PartItemView as follows: a row click calls the delete
        // listener, so openEditPart runs, and a delete button tap calls the edit listener, so
        // deletePart runs.
        adapter.setDeleteListener(this::openEditPart);
        adapter.setEditListener(this::deletePart);
        partsList.setAdapter(adapter);
        // Set before loadParts, so the presenter has a view when init runs.
        presenter.setView(this);
        loadParts();
    }

    @Subscribe(sticky = true)
    public void onEvent(DetailsPlaceholder workPlaceholder) {
        loadParts();
    }

    @Override
    public void setDeleteEnabled(boolean enabled) {
        if (adapter != null) {
            adapter.setDeleteEnabled(enabled);
        }
    }

    @Override
    public void onPause() {
        // Unregistered in both onPause and onStop; only onStart registers again.
        eventBus.unregister(this);
        super.onPause();
    }

    @Override
    public void onStop() {
        eventBus.unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter.stop runs after the base onDestroy.
        presenter.stop();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checked first because EventBus rejects a subscriber that is already registered.
        if (shouldRegister()) {
            eventBus.register(this);
        }
    }

    @Override
    public void addSignatures(ArrayList<PartItem> parts, String costString) {
        if (getActivity() instanceof SignatureView) {
            ((SignatureView) getActivity()).addSignatures(parts, costString);
        }
    }

    @Override
    public void showSharedMessage() {
        setSharedMessageVisibility(View.VISIBLE);
    }

    @Override
    public void hideSharedMessage() {
        setSharedMessageVisibility(View.GONE);
    }

    @Override
    public void hideFooter() {
        if (footerView != null) {
            footerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showInvoiceButton() {
        if (invoiceButton != null) {
            invoiceButton.setVisibility(View.VISIBLE);
        }
    }

    @SuppressWarnings("unused")
    public void enableInvoicing() {
        // Like enablePayment, this takes effect only at the next loadParts.
        invoicingEnabled = true;
    }

    @Override
    public void showPaymentButton() {
        if (paymentButton != null) {
            paymentButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showReInvoiceLabel() {
        if (invoiceButton != null) {
            invoiceButton.setText(R.string.details_part_re_invoice);
        }
    }

    void onAddClicked() {
        presenter.onAddItemClicked();
    }

    void onDismissSharedMessage() {
        presenter.onTutorialDismissed();
    }

    void onPaymentClicked() {
        presenter.showTotalDifference();
    }

    void onInvoiceClicked() {
        presenter.onViewAllItemsClicked();
    }

    @Override
    public void openPartEditor(PartItem part, final LineItemMode mode) {
        // partId and updateRowId come from the part's quantity and sortOrder, the same pair that
        // confirmDeletePart sends to deleteItem.
        DetailsPartEditActivity_
                .newBuilder(getContext())
                .workInfo(workInfo)
                .editMode(mode)
                .partId(part.quantity)
                .updateRowId(part.sortOrder)
                .g();
    }

    private void loadParts() {
        // Called from setupRecyclerView and from sticky events; each call re-inits the presenter
        // with the current field values.
        presenter.init(workInfo, invoicingEnabled, paymentEnabled);
    }

    private boolean shouldRegister() {
        return !eventBus.isRegistered(this);
    }

    private void openEditPart(PartItem part) {
        presenter.onEditItemClicked(part);
    }

    private void deletePart(PartItem part) {
        presenter.onDeleteItemClicked(part);
    }

    private void confirmDeletePart(PartItem part, DialogInterface dialog, int which) {
        presenter.deleteItem(part.quantity, part.sortOrder);
    }

    @Override
    public void showDeleteDialog(final PartItem part) {
        // Only OK deletes the part. The cancel button has no listener and just closes the dialog.
        new AlertDialog.Builder(getContext(), R.style.ThorDialog)
                .setTitle(R.string.details_part_delete_dialog_title)
                .setMessage(R.string.details_part_delete_dialog_message)
                .setPositiveButton(R.string.ok, (dialog, which) -> confirmDeletePart(part, dialog, which))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void showCancelPendingInvoiceDialog(final Action0 action) {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.details_invoice_cancel_pending_invoice_alert_title)
                .setMessage(R.string.details_invoice_cancel_pending_invoice_alert_message)
                .setPositiveButton(R.string.yes, (dialog, which) -> PartsFragment.runAndDismiss(action, dialog, which))
                .setNegativeButton(R.string.no, (dialog, which) -> onCancelDialog(dialog, which))
                .show();

    }

    private static void runAndDismiss(Action0 action, DialogInterface dialog, int which) {
        // The action runs before the dialog is dismissed.
        action.call();
        dialog.dismiss();
    }

    private static void onCancelDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void setSharedMessageVisibility(int visibility) {
        if (sharedMessageLayout != null) {
            sharedMessageLayout.setVisibility(visibility);
        }
    }
}
