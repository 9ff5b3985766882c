/*
 * RecyclerView adapter that keeps its own copy of the signature list. setItems replaces the copy
 * and redraws, and onBindViewHolder fills each recycled row from that copy.
 */
package app.details.signatures;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briratro.mobile.work.R;
import com.facebook.drawee.view.SimpleDraweeView;

import app.jobstatus.SignatureItem;
import app.util2.ImageRequests;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the signatures tab: the image, the signer's name, and the sync icon while the signature
 * waits to be uploaded.
 */
public class SignatureListAdapter extends RecyclerView.Adapter<SignatureListAdapter.SignatureHolder> {

    /**
     * This is a separate copy, so later changes to the caller's list don't reach the adapter until
     * setItems is called again.
     */
    private final List<SignatureItem> items = new ArrayList<>();

    public void setItems(List<SignatureItem> signatures) {
        items.clear();
        // A null list empties the rows: three items followed by setItems(null) gives a
        // getItemCount of 0.
        if (signatures != null) {
            items.addAll(signatures);
        }
        notifyDataSetChanged();
    }

    @Override
    public SignatureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.details_signatures_item, parent, false);
        return new SignatureHolder(view);
    }

    @Override
    public void onBindViewHolder(SignatureHolder holder, int position) {
        SignatureItem item = items.get(position);
        holder.signedBy.setText(item.signedBy);
        // Both branches set the controller because rows are recycled. Without the null reset, a
        // row with no uri would keep the previous row's image.
        if (item.uri != null) {
            holder.image.setController(ImageRequests.fetchImage(
                    ImageRequests.buildImageRequest(Uri.parse(item.uri))).build());
        } else {
            holder.image.setController(null);
        }
        // Items built from pending updates are not synced yet.
        holder.syncIcon.setVisibility(item.synced ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the three row views once per inflated row, so binding a row needs no findViewById.
     */
    static class SignatureHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView image;
        final TextView signedBy;
        final ImageView syncIcon;

        SignatureHolder(View view) {
            super(view);
            image = view.findViewById(R.id.details_signature_image);
            signedBy = view.findViewById(R.id.details_signature_signed_by);
            syncIcon = view.findViewById(R.id.details_signature_sync);
        }
    }
}
