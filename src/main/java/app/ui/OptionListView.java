/*
 * Screen contract for showing a titled list of custom field options, with calls to replace or
 * clear the items.
 */
package app.ui;

import java.util.List;

import app.base.BaseView;
import customfield.CustomFieldOption2;

public interface OptionListView extends BaseView {

    void setItems(final List<CustomFieldOption2> newItems);

    void clearItems();

    void setTitle(String s);
}
