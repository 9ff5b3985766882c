/*
 * View contract for showing a part's title resource, name and number.
 */
package app.partedit;

import app.base.BaseView;

public interface PartDetailsView extends BaseView {

    void setTitle(int resId);

    void showName(String name);

    void showNumber(String number);

}
