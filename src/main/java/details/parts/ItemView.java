package details.parts;

/**
 * One field row of the part editor: its label, its value, the error shown when the value is
 * refused, whether it can be edited, and its visibility.
 */
public interface ItemView {

    void setHeader(int headerResId);

    void setValue(String value);

    void setErrorVisible(boolean show);

    void setEnableEdit(boolean editEnabled);

    void setVisibility(int visibility);
}
