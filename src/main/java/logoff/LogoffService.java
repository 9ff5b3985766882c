/*
 * Intent service that injects its dependencies from the settings component when it is constructed
 * and passes progress calls on to a session view that LogoffServiceBinder sets. onDestroy releases
 * the view, and a view must be set before showProgress or hideProgress is called.
 */
package logoff;

import app.di4.SettingsComponent;
import app.service2.IntentServiceBase;
import app.session.SessionView;
import com.briratro.work.ThorApplication;

public class LogoffService extends IntentServiceBase {

    SessionView view;

    public LogoffService()
    {
        super("LogoffService");
        SettingsComponent.SettingsComponentHolder.get(ThorApplication.getInstance().getComponent()).inject(this);
    }

    public void releaseView() {
        if(view!=null) {
            view.release();
            // Clearing the field turns any later release call into a no-op.
            view=null;
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        this.releaseView();
    }

    public void showProgress()
    {
        view.showProgress();

    }
    public void hideProgress()
    {
        view.hideProgress();
    }
}
