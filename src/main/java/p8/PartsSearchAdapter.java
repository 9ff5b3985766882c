/*
 * RecyclerView adapter over a product list, using the platform's two-line list item. The list is
 * replaced with setProducts and redrawn only when notifyDataChanged is called. getSectionTitle
 * feeds SectionDecoration with a one-letter header per row.
 */
package p8;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briratro.work.data.record.product.ProductRecord;

import java.util.ArrayList;
import java.util.List;

import scroll.SectionDecoration;

/**
 * Catalogue rows: the product's name with its description below. Each row's section is the first
 * letter of the name, upper-cased.
 */
public class PartsSearchAdapter extends RecyclerView.Adapter<PartsSearchAdapter.ProductHolder>
        implements SectionDecoration.SectionProvider {

    private final LayoutInflater inflater;
    /**
     * Starts empty, so getItemCount is 0 before the first setProducts.
     */
    private List<ProductRecord> products = new ArrayList<>();

    public PartsSearchAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setProducts(List<ProductRecord> products) {
        // Keeps the given list itself and does not redraw; call notifyDataChanged afterwards. A
        // null list makes getItemCount throw.
        this.products = products;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public ProductRecord getItem(int position) {
        return products.get(position);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // simple_list_item_2 supplies the text1 and text2 views that ProductHolder looks up.
        return new ProductHolder(inflater.inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, int position) {
        ProductRecord product = products.get(position);
        holder.name.setText(product.name);
        holder.description.setText(product.description);
    }

    @Override
    public String getSectionTitle(int position) {
        String name = products.get(position).name;
        // For "bolt" this gives "B"; a null or empty name gives "", and upper-casing uses the
        // default locale.
        return name == null || name.isEmpty() ? "" : name.substring(0, 1).toUpperCase();
    }

    static class ProductHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView description;

        ProductHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
            description = itemView.findViewById(android.R.id.text2);
        }
    }
}
