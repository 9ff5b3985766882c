/*
 * Callbacks for adding, removing, refreshing and editing parts by id.
 */
package app.partedit;

public interface PartsListener {
	
	void onAdd();

	void onRemove(Integer id);

	void onRefresh();

    void onEdit(TaxRatesView view, Integer id, String type);
}
