/*
 * Builds the screen for composing and sending an invoice email: a recipient list, an editable
 * message body, selectable job photos and switchable documents, plus a fade between the preview
 * button and a download progress indicator. Clicks, switch changes and the discard dialog's OK
 * answer are forwarded to the injected BillingView presenter, and the SendInvoiceView methods let
 * the presenter update the screen. onCreateView finds the views and wires listeners first, and
 * onActivityCreated then hands the argument bundle to the presenter. The hosting activity is cast
 * both to SendInvoiceHost and to DetailsView, so it must implement both.
 */
package com.briratro.work.ui.details.billing;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briratro.mobile.work.R;
import com.briratro.work.ThorApplication;
import com.google.android.material.snackbar.Snackbar;
import com.briratro.work.data.model.WorkInfo;

import app.di4.DetailsInjector;

import app.jobstatus.FileAttachment;
import app.jobstatus.FileItem;

import app.invoice.details.DetailsView;
import app.ui.callbacks.BillingView;
import app.platform.UiUtils;

import app.util2.AnimatorUtils;
import app.util2.CommonUtils;
import app.util2.DocumentIconMapper;
import app.util2.ImageRequests;
import app.util2.Logger2;
import app.util2.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class SendInvoiceFragment extends Fragment implements SendInvoiceView {

    /**
     * Package-private so SendInvoicePresenterBinder can assign it; every user action reaches this
     * object.
     */
    BillingView presenter;

    private ViewGroup documentsLayout;
    private ViewGroup photosLayout;
    private LayoutInflater inflater;
    private RecipientEmailAdapter emailAdapter;
    private RecyclerView emailList;
    private View downloadProgressLabel;
    private View downloadProgress;
    private Button previewButton;
    private EditText emailBody;
    private View attachDocsTitle;
    private View attachPhotosTitle;
    /**
     * Set in onAttach from the activity and used only by notifyHostClosed.
     */
    private SendInvoiceHost host;
    /**
     * Non-null only while the animation started by showProgress is running; hideProgress reads it
     * to decide whether to wait.
     */
    private AnimatorSet fadeAnimatorSet;

    public SendInvoiceFragment() {
        // Injection happens at construction, ahead of every lifecycle callback and click handler
        // that reads presenter.
        DetailsInjector.DetailsInjectorFactory.fromAppComponent(ThorApplication.getInstance().getAppComponent()).injectBilling(this);
    }

    /**
     * The four keys written here form the argument bundle that onActivityCreated hands to
     * presenter.onCreateView.
     */
    public static SendInvoiceFragment newInstance(WorkInfo workInfo, String emailAddress, boolean canAttachPhotos, boolean canViewDocuments) {
        SendInvoiceFragment sendInvoiceFragment = new SendInvoiceFragment();

        // The capacity of 4 matches the four keys put below.
        Bundle arguments = new Bundle(4);
        arguments.putParcelable("WORK_INFO_EXTRA", workInfo);
        arguments.putString("EMAIL_ADDRESS_EXTRA", emailAddress);
        arguments.putBoolean("HAS_PHOTOS_EXTRA", canAttachPhotos);
        arguments.putBoolean("HAS_DOCUMENTS_EXTRA", canViewDocuments);

        sendInvoiceFragment.setArguments(arguments);

        return sendInvoiceFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the presenter can already call view methods that touch the
        // looked-up widgets.
        presenter.onCreateView(getContext(), this, getArguments());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the activity does not implement SendInvoiceHost.
        host = (SendInvoiceHost) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        View layout = inflater.inflate(R.layout.details_invoice_send_layout, null);
        emailList = layout.findViewById(R.id.send_invoice_email_list);
        emailBody = layout.findViewById(R.id.invoice_email_body);
        documentsLayout = layout.findViewById(R.id.documents_chooser_layout);
        attachDocsTitle = layout.findViewById(R.id.attach_docs_title);
        photosLayout = layout.findViewById(R.id.photos_chooser_layout);
        attachPhotosTitle = layout.findViewById(R.id.attach_photos_title);
        previewButton = layout.findViewById(R.id.preview_invoice_button);
        downloadProgressLabel = layout.findViewById(R.id.download_invoice_progress_label);
        downloadProgress = layout.findViewById(R.id.download_invoice_progress);
        // Both setup calls need the fields assigned above, so they must stay after the lookups.
        setupButtons();
        setupEmailList();

        return layout;
    }

    @Override
    public void onStop() {
        // The presenter is notified before the superclass stop handling runs.
        presenter.onHide();
        super.onStop();
    }

    private void setupButtons() {
        previewButton.setOnClickListener(view -> {
            // The current storage permission state is passed with every preview tap; the presenter
            // can then call requestWritePermission if it is missing.
            presenter.setAvailable(getContext(), PermissionUtils.hasStoragePermission(getActivity()));
        });
        setupPhotoClicks();
    }

    private void setupPhotoClicks() {
        // Covers only the children present in the inflated layout; showPhotos later replaces them
        // and binds its own listeners.
        for (int i = 0; i < photosLayout.getChildCount(); i++) {
            View child = photosLayout.getChildAt(i);
            child.setOnClickListener(photoClickListener(i));
        }
    }

    private void setupEmailList() {
        emailList.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Auto-measure lets the list take the height of its rows instead of a fixed height.
        layoutManager.setAutoMeasureEnabled(true);

        // With nested scrolling off, the list does not scroll on its own.
        emailList.setNestedScrollingEnabled(false);
        emailList.setLayoutManager(layoutManager);
        emailList.setItemAnimator(new DefaultItemAnimator());
    }

    private void showSnackbar(int stringRes) {
        View rootView = getView();
        // getView is null before onCreateView returns or after the view is destroyed, and then no
        // snackbar is shown.
        if (rootView != null) {
            Snackbar.make(rootView, stringRes, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void selectEmailAt(int position) {
        // Requires showEmailTemplates to have created emailAdapter first, as do refreshEmails,
        // filterEmails, saveEmailDraft and sendInvoiceEmail.
        emailAdapter.removeRecipient(position);
    }

    @Override
    public void showNoPdfViewerError() {
        showSnackbar(R.string.details_invoice_preview_no_pdf_viewer);
    }

    @Override
    public void openHostScreen() {
        // Same cast as closeHost and finishSending: the activity must implement DetailsView.
        DetailsView closeJob = (DetailsView) getActivity();
        closeJob.showEmptyState();
    }

    @Override
    public void showDownloadOfflineError() {
        showSnackbar(R.string.details_invoice_preview_download_offline);
    }

    @Override
    public void showDownloadError() {
        showSnackbar(R.string.details_invoice_preview_download_error);
    }

    @Override
    public void refreshEmails() {
        emailAdapter.markInvalid();
    }

    @Override
    public void closeHost() {
        DetailsView closeJob = (DetailsView) getActivity();
        closeJob.closeScreen();
    }

    @Override
    public void showInvalidEmailError() {
        showSnackbar(R.string.details_invoice_invalid_email_address_entered);
    }

    @Override
    public void requestWritePermission() {
        // 4322 is the request code that comes back with the permission result.
        PermissionUtils.requestStoragePermission(getActivity(), 4322);
    }

    @Override
    public void hideAttachDocs() {
        attachDocsTitle.setVisibility(View.GONE);
        // GONE, not INVISIBLE, so the hidden section takes no space in the layout.
        documentsLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideKeyboard() {
        UiUtils.hideKeyboard(getView(), getContext());
    }

    @Override
    public void showPhotos(List<FileAttachment> photos) {
        int count = photos.size();
        // Old rows are dropped so that child index i matches list index i, which toggleSelection
        // relies on.
        photosLayout.removeAllViews();

        for (int i = 0; i < count; i++) {
            ImageView child = createPhotoView(photos.get(i));
            child.setOnClickListener(photoClickListener(i));
            photosLayout.addView(child);
        }
    }

    @Override
    public void launchPdfChooser(Intent intent) {
        // getString and startActivity need an attached fragment, so the call does nothing once it
        // is detached.
        if (isAdded()) {
            String title = getString(R.string.details_invoice_preview_intent_chooser_title);
            Intent previewIntent = Intent.createChooser(intent, title);

            try {
                startActivity(previewIntent);
            } catch (ActivityNotFoundException exception) {
                // The failure is reported to the presenter through onLoading and then logged.
                presenter.onLoading();
                Logger2.error("DetailsSendInvoiceFrag", "No PDF reader installed on device", exception);
            }
        }
    }

    private View.OnClickListener photoClickListener(int pos) {
        // The position is captured when the listener is created, so it stays correct only while
        // the child order is unchanged.
        return v -> onPhotoClicked(pos, v);
    }

    private SimpleDraweeView createPhotoView(FileAttachment photoItem) {
        @SuppressLint("InflateParams")
        SimpleDraweeView child = (SimpleDraweeView) inflater.inflate(R.layout.details_invoice_photo_row, photosLayout, false);
        // The attachment's name field is parsed as the image URI.
        child.setController(ImageRequests.fetchImage(ImageRequests.buildImageRequest(Uri.parse(photoItem.name))).build());
        // 0.6 is the unselected alpha, matching the value toggleSelection fades back to.
        child.setAlpha(0.6F);
        // The tag holds the attachment so onPhotoClicked can return it without looking up the
        // list.
        child.setTag(photoItem);
        return child;
    }

    private void onPhotoClicked(int position, View photoView) {
        // The click does not change the view; it passes the requested state (the opposite of the
        // current one) and the real flip happens in toggleSelection.
        presenter.onResult(position, !photoView.isSelected(), (FileAttachment) photoView.getTag());
    }

    @Override
    public void showDiscardChangesDialog() {
        new AlertDialog.Builder(getContext(), R.style.ThorDialog)
                .setTitle(R.string.details_invoice_discard_changes_warning_title)
                .setMessage(R.string.details_discard_changes_warning)
                .setPositiveButton(android.R.string.ok, this::onDiscardConfirmed)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void onDiscardConfirmed(DialogInterface dialogInterface, int i) {
        presenter.onCancel();
    }

    @Override
    public void toggleSelection(int position) {
        View v = photosLayout.getChildAt(position);

        // A position outside the current children gives null and is ignored.
        if (v != null) {
            boolean selected = !v.isSelected();
            v.setSelected(selected);
            v.animate()
                    .alpha(selected ? 1.0F : 0.6F)
                    .setDuration(300)
                    .start();
        }
    }

    @Override
    public void showEmailTemplateNotFound() {
        // The text is cleared because an EditText shows its hint only while empty.
        emailBody.getText().clear();
        emailBody.setHint(R.string.details_invoice_email_template_not_found);
    }

    @Override
    public void showAttachDocs() {
        attachDocsTitle.setVisibility(View.VISIBLE);
        documentsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDocuments(List<FileItem> documents) {
        int count = documents.size();

        // Rows are rebuilt from scratch on each call, so every switch starts unchecked again.
        documentsLayout.removeAllViews();

        for (int i = 0; i < count; i++) {
            View documentRow = createDocumentRow(documents, i);
            documentsLayout.addView(documentRow);
        }
    }

    @Override
    public void showProgress() {
        List<Animator> animators = new ArrayList<>(3);
        animators.add(ObjectAnimator.ofFloat(downloadProgressLabel, View.ALPHA, 0, 1));
        animators.add(ObjectAnimator.ofFloat(downloadProgress, View.ALPHA, 0, 1));
        animators.add(ObjectAnimator.ofFloat(previewButton, View.ALPHA, 1, 0));

        // Visibility is applied only at the end, so the button stays clickable until the fade
        // finishes and then becomes INVISIBLE while the progress views become VISIBLE.
        fadeAnimatorSet = createFadeAnimator(animators, View.INVISIBLE, View.VISIBLE);
        fadeAnimatorSet.start();
    }

    private AnimatorSet createFadeAnimator(List<Animator> animators, final int previewVisibility, final int progressVisibility) {
        // All three animators run together for 300 ms.
        return AnimatorUtils.createAnimatorSet(animators, 300L, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                previewButton.setVisibility(previewVisibility);
                downloadProgressLabel.setVisibility(progressVisibility);
                downloadProgress.setVisibility(progressVisibility);
                // Runs at the end of both the show and hide animations, so a hide that finishes
                // also clears the field.
                fadeAnimatorSet = null;
            }
        });
    }

    @Override
    public void hideProgress() {
        List<Animator> animators = new ArrayList<>(3);
        animators.add(ObjectAnimator.ofFloat(downloadProgressLabel, View.ALPHA, 1, 0));
        animators.add(ObjectAnimator.ofFloat(downloadProgress, View.ALPHA, 1, 0));
        animators.add(ObjectAnimator.ofFloat(previewButton, View.ALPHA, 0, 1));

        AnimatorSet hideAnimator = createFadeAnimator(animators, View.VISIBLE, View.INVISIBLE);
        // If showProgress is still fading, hide waits 300 ms, the full show duration; for example,
        // calling hide right after show starts the hide at 300 ms, so it ends near 600 ms instead
        // of clashing with the show.
        hideAnimator.setStartDelay(fadeAnimatorSet == null ? 0 : 300);
        hideAnimator.start();
    }

    @Override
    public void showPhotosTitle() {
        attachPhotosTitle.setVisibility(View.VISIBLE);
        photosLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePhotosTitle() {
        attachPhotosTitle.setVisibility(View.GONE);
        photosLayout.setVisibility(View.GONE);
    }

    @Override
    public void showEmailTemplates(String emailAddress) {
        // A new adapter is built on each call, replacing earlier recipients with those derived
        // from the given address.
        emailAdapter = new RecipientEmailAdapter(getContext(), presenter, emailAddress);
        emailAdapter.setHasStableIds(true);
        emailList.setAdapter(emailAdapter);
    }

    private View createDocumentRow(List<FileItem> documents, int position) {
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.details_invoice_documents_row, documentsLayout, false);
        FileItem filedoc = documents.get(position);

        bindDocumentIcon(view, filedoc);
        bindDocumentName(view, filedoc);
        bindAttachSwitch(view, filedoc);

        return view;
    }

    private int documentIconRes(FileItem fileItem) {
        // The icon is chosen from the MIME type derived from the file URI, not from its display
        // name.
        String mimeType = CommonUtils.getMimeType(fileItem.uri);
        return DocumentIconMapper.getIconRes(mimeType);
    }

    private void bindDocumentIcon(View view, FileItem filedoc) {
        ((ImageView) view.findViewById(R.id.invoice_documents_icon))
                .setImageResource(documentIconRes(filedoc));
    }

    private void bindDocumentName(View view, FileItem filedoc) {
        ((TextView) view.findViewById(R.id.invoice_documents_name)).setText(filedoc.name);
    }

    private void bindAttachSwitch(View view, FileItem filedoc) {
        Switch attachCheckBox = view.findViewById(R.id.invoice_documents_attach_switch);
        // The switch is reset before the listener is attached, so the reset does not notify the
        // presenter.
        attachCheckBox.setChecked(false);
        attachCheckBox.setTag(filedoc);
        attachCheckBox.setOnCheckedChangeListener(this::onAttachSwitchChanged);
    }

    private void onAttachSwitchChanged(CompoundButton compoundButton, boolean checked) {
        // The tag set in bindAttachSwitch identifies which document was switched.
        presenter.showDialog(checked, (FileItem) compoundButton.getTag());
    }

    @Override
    public void saveEmailDraft() {
        // Passes the adapter's current recipients and the body text exactly as typed.
        presenter.removePhotos(emailAdapter.getRecipients(), emailBody.getText().toString());
    }

    @Override
    public void finishSending() {
        DetailsView jobDetailsView = (DetailsView) getActivity();
        jobDetailsView.onSubmitDisabled();
    }

    @Override
    public void sendInvoiceEmail() {
        presenter.addPhotos(emailAdapter.getRecipients(), emailBody.getText().toString());
    }

    @Override
    public void setEmailBody(String emailBody) {
        this.emailBody.setText(emailBody);
    }

    @Override
    public void notifyHostClosed() {
        host.onHostDone();
    }

    @Override
    public void filterEmails(String query) {
        emailAdapter.addRecipient(query);
    }
}
