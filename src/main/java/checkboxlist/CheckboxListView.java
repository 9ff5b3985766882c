package checkboxlist;

import app.base.BaseView;
import customfield.CustomFieldOption2;

import java.util.List;

/**
 * The checkbox custom field editor: its options, its title, and closing it.
 */
public interface CheckboxListView extends BaseView {

    void setItems(List<CustomFieldOption2> items);

    void setTitle(String title);

    void close();

    default void dismiss() {
        close();
    }
}
