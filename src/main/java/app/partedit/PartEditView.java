/*
 * View contract for a part edit screen: progress, messages, empty state, validation and errors, a
 * dialog, a RadioGroup type listener, typed values, and save, discard or close.
 */
package app.partedit;

import android.widget.RadioGroup;
import app.base.BaseView;

public interface PartEditView extends BaseView {

    void showTitle(String text);

    void showProgress();
    void hideProgress();

    void showMessage(String message);

    void showEmpty();

    boolean isValid();

    void clearErrors();
    void showDialog();

    void setTypeListener(RadioGroup.OnCheckedChangeListener listener);

    void setValue(String value, ValueType type);

    void closeView();

    void save();

    void discard();
}
