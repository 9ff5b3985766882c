/*
 * Manages an invoice email's recipients in one list of strings. Index 0 is the text of the input
 * row at the top, and every later index is a chosen recipient. Typing updates index 0 and reports
 * the whole list to the BillingView listener. The action button passes the typed text to
 * listener.showStatus, while addRecipient, removeRecipient and markInvalid change the list or flag
 * the input from outside. A delete tap only reports its position to listener.onSelected.
 * highlightColor is shared state for the input text colour: each edit resets it to valid, and
 * markInvalid or a failed submit check sets it to invalid.
 */
package com.briratro.work.ui.details.billing;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.briratro.mobile.work.R;

import app.ui.callbacks.BillingView;
import app.util2.AnimatorUtils;
import app.util2.CommonUtils;
import app.util2.SimpleTextWatcher;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.List;
import androidx.core.content.ContextCompat;

class RecipientEmailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private List<String> emails;
    private BillingView listener;
    /**
     * Holds a colour resource id, not a colour value; updateTextColor resolves it.
     */
    private int highlightColor = R.color.invoice_valid_email;
    private final Context context;

    RecipientEmailAdapter(Context context, BillingView listener, String initialEmail) {
        this.context = context;
        emails = new ArrayList<>(1);
        // The initial email fills the input row, so the list is not empty at start.
        emails.add(initialEmail);
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    // The first row is the input for a new recipient, the rest are chosen recipients
    @Override
    public int getItemViewType(int position) {
        return (position == 0) ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1:
                View addItem = inflater.inflate(R.layout.details_invoice_add_recipient_layout, parent, false);
                holder = new AddRecipientViewHolder(addItem);
                break;
            default:
                View recipientItem = inflater.inflate(R.layout.details_invoice_recipient_layout, parent, false);
                holder = new ChosenRecipientViewHolder(recipientItem);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The chosen-recipient branch reads emails at the position being bound.
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case 1:
                bindAddRecipient((AddRecipientViewHolder) holder);
                break;
            default:
                bindChosenRecipient((ChosenRecipientViewHolder) holder, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return emails.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the emails' hash codes, so two equal emails get the same id.
        return emails.get(position).hashCode();
    }

    void removeRecipient(int position) {
        // After a removal, an empty list or a blank input row triggers listener.onRetry.
        emails.remove(position);
        notifyDataSetChanged();
        if (emails.isEmpty() || emails.get(0).isEmpty()) {
            listener.onRetry();
        }
    }

    void addRecipient(String email) {
        // Clears the input and puts the new email first among the chosen recipients. Example: with
        // A typed, addRecipient(A) leaves a blank input then A; adding B next gives a blank input,
        // B, then A.
        emails.set(0, "");
        emails.add(1, email);
        notifyDataSetChanged();
    }

    void markInvalid() {
        // Only row 0 is rebound, which recolours the input with the invalid colour.
        this.highlightColor = R.color.invoice_invalid_email;
        notifyItemChanged(0);
    }

    private void bindChosenRecipient(ChosenRecipientViewHolder holder, int position) {
        holder.emailLabel.setText(emails.get(position));
        // The delete tap reports the position this holder was bound at.
        holder.deleteButton.setOnClickListener((view) -> onDeleteClicked(position, view));
        animateDeleteIcon(holder);
    }

    private void animateDeleteIcon(ChosenRecipientViewHolder holder) {
        // edited makes the animated icon start only on the holder's first bind, not on every
        // rebind.
        if (holder.isEditable()) {
            AnimatedVectorDrawableCompat drawable = AnimatedVectorDrawableCompat.create(context, R.drawable.details_delete_recipient_animated);
            if (drawable != null) {
                holder.deleteButton.setImageDrawable(drawable);
                drawable.start();
            }
            holder.edited = true;
        }
    }

    private void bindAddRecipient(AddRecipientViewHolder holder) {
        bindNewRecipient(holder);
        addEmailWatcher(holder);
        setupAddClick(holder);
        updateDeleteVisibility(holder);
        updateTextColor(holder);
    }

    private void bindNewRecipient(AddRecipientViewHolder holder) {
        String email = emails.get(0);
        holder.emailField.setText(email);
        // Moves the cursor to the end of the restored text.
        holder.emailField.setSelection(email.length());
    }

    private void addEmailWatcher(AddRecipientViewHolder holder) {
        // The watcher is attached only on a holder's first bind, so a recycled holder does not
        // collect duplicate watchers.
        if (holder.isEditable()) {
            holder.emailField.addTextChangedListener(createEmailWatcher(holder));
            holder.edited = true;
        }
    }

    private SimpleTextWatcher createEmailWatcher(AddRecipientViewHolder holder) {
        return new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String email = s.toString();
                // Only real changes count. Rebinding sets the field to the value already at index
                // 0, which the watcher then ignores.
                if (isChanged(email)) {
                    // Any edit clears an invalid highlight before the action button, the list and
                    // the listener are updated.
                    RecipientEmailAdapter.this.highlightColor = R.color.invoice_valid_email;
                    updateTextColor(holder);
                    updateEmailState(email, holder);
                    emails.set(0, email);
                    listener.onPhotosSelected(emails);
                }
            }

            private boolean isChanged(String email) {
                return !email.equals(emails.get(0));
            }
        };
    }

    private void updateEmailState(String email, AddRecipientViewHolder holder) {
        int hiddenVisibility = holder.actionButton.getVisibility();
        // Empty text hides a visible action button; otherwise an INVISIBLE button is shown again.
        if(StringUtils.isEmpty(email) && hiddenVisibility == View.VISIBLE) {
            animateHide(holder.actionButton);
        }
        else if(hiddenVisibility == View.INVISIBLE){
            animateShow(holder.actionButton);
        }
    }

    private void animateShow(ImageButton actionButton){
        // Visibility is set when the animation starts so the button is seen while it runs. The
        // hide below sets INVISIBLE only when its animation ends.
        AnimatorUtils.createAnimator(0f, 1f, 150, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                actionButton.setVisibility(View.VISIBLE);
            }
        }, actionButton).start();
    }
    private void animateHide(ImageButton actionButton){
        AnimatorUtils.createAnimator(1f, 0f, 150,  new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                actionButton.setVisibility(View.INVISIBLE);
            }
        },actionButton).start();
    }

    private void onDeleteClicked(int position, View view) {
        listener.onSelected(position);
    }

    private void onEmailSubmitted(AddRecipientViewHolder holder, View view) {
        String recipient = holder.emailField.getText().toString();
        // The typed text goes to showStatus before the format check, so the listener also sees
        // invalid input. The check only recolours the field.
        listener.showStatus(recipient);
        if (CommonUtils.isInvalidEmail(recipient)) {
            this.highlightColor = R.color.invoice_invalid_email;
            updateTextColor(holder);
        }
    }

    private void updateTextColor(AddRecipientViewHolder holder) {
        holder.emailField.setTextColor(ContextCompat.getColor(context, highlightColor));
    }

    private void setupAddClick(AddRecipientViewHolder holder) {
        holder.actionButton.setOnClickListener((view) -> onEmailSubmitted(holder, view));
    }

    private void updateDeleteVisibility(AddRecipientViewHolder holder) {
        Editable text = holder.emailField.getText();
        // At bind time the action button follows the text: empty text leaves it INVISIBLE, and
        // updateEmailState later animates it back.
        holder.actionButton.setVisibility((StringUtils.isEmpty(text))? View.INVISIBLE: View.VISIBLE);
    }
    List<String> getRecipients() {
        // Returns the live list, including the input row's text at index 0.
        return emails;
    }

    private class AddRecipientViewHolder extends RecyclerView.ViewHolder {
        EditText emailField;
        ImageButton actionButton;
        /**
         * Set after the first bind's one-time setup; isEditable is true until then.
         */
        boolean edited;

        AddRecipientViewHolder(View itemView) {
            super(itemView);
            emailField = itemView.findViewById(R.id.recipient_email);
            actionButton = itemView.findViewById(R.id.add_recipient_button);
        }

        boolean isEditable() {
            return !edited;
        }
    }

    private class ChosenRecipientViewHolder extends RecyclerView.ViewHolder {

        TextView emailLabel;
        ImageButton deleteButton;
        boolean edited;

        ChosenRecipientViewHolder(View view) {
            super(view);
            emailLabel = view.findViewById(R.id.chosen_recipient_email);
            deleteButton = view.findViewById(R.id.delete_recipient_button);
        }

        boolean isEditable() {
            return !edited;
        }
    }
}
