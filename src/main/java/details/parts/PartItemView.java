/*
 * Shows one part as a list row. bind fills the four texts from a PartItem, shows or hides the
 * delete button according to the adapter's flag, and sets a click handler on the row. A subclass
 * assigns the child views, so bind must run only after they are found. A row click goes to the
 * delete listener passed to bind, while the delete button, through onDeleteClicked, goes to the
 * edit listener that bind stores.
 */
package details.parts;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.jobstatus.PartItem;

import com.briratro.mobile.work.R;

public class PartItemView extends RelativeLayout {

    TextView nameText;
    TextView quantityText;
    TextView priceExcTaxText;
    TextView priceIncTaxText;
    ImageButton deleteButton;

    private PartListAdapter.PartEditListener listener;
    private PartItem part;
    private Resources resources;

    public PartItemView(Context context) {
        super(context);
        resources = context.getResources();
    }

    public void bind(final PartItem part,
                     final PartListAdapter.PartEditListener editListener,
                     final PartListAdapter.PartDeleteListener deleteListener,
                     final boolean showDeleteButton) {

        this.part = part;

        nameText.setText(part.name);
        quantityText.setText(formatQuantityAndPrice(part));
        priceIncTaxText.setText(formatPriceIncTax(part));
        priceExcTaxText.setText(formatPriceExcTax(part));

        listener = editListener;
        // The button is hidden or shown on every bind, so a reused row gets the right state.
        if (!showDeleteButton) {
            deleteButton.setVisibility(GONE);
        } else {
            deleteButton.setVisibility(VISIBLE);
        }

        setOnClickListener(view -> notifyClick(deleteListener, part, view));
    }

    /**
     * Built from the part's manufacturer value, which must not be null. An empty value gives an
     * empty string; otherwise the prefixed value goes into the excluding-tax string.
     */
    public String formatPriceExcTax(PartItem part) {
        String netto = part.getManufacturer();
        if (netto.isEmpty()) {
            return "";
        }

        return resources.getString(R.string.parts_excluding_tax, prefixWith(part, netto));
    }

    /**
     * Same rule using the model value, but the prefixed value is returned with no string resource
     * around it.
     */
    public String formatPriceIncTax(PartItem part) {
        String brutto = part.getModel();
        if (brutto.isEmpty()) {
            return "";
        }

        return prefixWith(part, brutto);
    }

    /**
     * With an empty unit only the description is shown; otherwise the description and the prefixed
     * unit fill the quantity string resource.
     */
    public String formatQuantityAndPrice(PartItem part) {
        String unit = part.getUnit();
        if (unit.isEmpty()) {
            return part.getDescription();
        }

        return resources.getString(
                R.string.parts_quantity_item_cost, part.getDescription(), prefixWith(part, unit));
    }

    /**
     * Puts getComments in front of the value, so "ab" and "12" give "ab12".
     */
    private String prefixWith(PartItem part, String number) {
        return part.getComments() + number;
    }

    private static void notifyClick(PartListAdapter.PartDeleteListener deleteListener,
                                    PartItem part, View view) {
        if (deleteListener != null) {
            deleteListener.onDelete(part);
        }
    }

    /**
     * Needs a non-null edit listener from the last bind.
     */
    void onDeleteClicked() {
        listener.onEdit(part);
    }
}
