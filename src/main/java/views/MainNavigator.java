package views;

/**
 * The main screen's drawer as its fragments reach it: marks the item of the fragment shown.
 */
public interface MainNavigator {

    void setCheckedItem(int itemId);
}
