/*
 * Declares callbacks for loading, showing and failing to show an item list.
 */
package app.ui.callbacks;

import work.statuslist.IconView;

public interface ItemListView
{
    void showItems(IconView model);

    void onLoadStart();

    void showError(String msg);
}
