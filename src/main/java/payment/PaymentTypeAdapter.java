/*
 * Adapter that shows payment type names, using one layout for the selected view and another for
 * dropdown rows. getView and getDropDownView both go through bindRow. bindRow inflates a row and
 * stores a PaymentTypeViewHolder in its tag only when no recycled view is given, then writes the
 * item's name.
 */
package payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.briratro.mobile.work.R;
import com.briratro.work.data.record.PaymentTypeRecord;

public class PaymentTypeAdapter extends ArrayAdapter<PaymentTypeRecord> {

    private View bindRow(int position, View convertView, ViewGroup parent, int layoutResource) {

        PaymentTypeViewHolder holder;

        if (convertView == null) {

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            convertView = inflater.inflate(layoutResource, parent, false);

            holder = new PaymentTypeViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled view must have been made by bindRow, or the tag cast fails; both layouts
            // therefore need a payment_type_name TextView.
            holder = (PaymentTypeViewHolder) convertView.getTag();
        }

        holder.bindTo(getItem(position));

        return convertView;
    }

    public PaymentTypeAdapter(Context context, PaymentTypeRecord[] paymentTypes) {

        // The simple_list_item_1 layout passed to ArrayAdapter never draws rows, because both view
        // methods are overridden.
        super(context, android.R.layout.simple_list_item_1, paymentTypes);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        return bindRow(position, convertView, parent, R.layout.details_payment_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return bindRow(position, convertView, parent, R.layout.details_payment_item);
    }

    /**
     * Caches the name TextView so recycled rows skip findViewById.
     */
    public static class PaymentTypeViewHolder {

        private TextView nameView;

        public PaymentTypeViewHolder(View view) {

            this.nameView = (TextView) view.findViewById(R.id.payment_type_name);
        }

        void bindTo(PaymentTypeRecord paymentType) {

            setName(paymentType);
        }

        private void setName(PaymentTypeRecord paymentType) {

            nameView.setText(paymentType.getName());
        }
    }
}
