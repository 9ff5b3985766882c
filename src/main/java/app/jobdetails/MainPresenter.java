/*
 * Presenter that ties a MainView to a DriverSessionManager; most contract methods forward one
 * action to the view and one to the manager. attachView stores the view and registers a listener
 * that shows an overlay when sync starts, so it must run before calls that touch the view.
 * detachView nulls both references, and handleUserInfo returns early in that state. loadUserInfo
 * subscribes to the manager's user info: results go to the view, and errors may show a dialog and
 * then log off.
 */
package app.jobdetails;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.UserInfo;

import app.user.loading.UserInfoLoader;

import app.main.MainView;

import app.subscriber.Subscriber;

import app.util2.Logger2;

import worklog.DriverSessionManager;
import worklog.SessionListener;

public class MainPresenter implements MainPresenterContract {
    DriverSessionManager dataManager;
    MainView view;

    /**
     * Reacts only when sync starts; a stop notification leaves the overlay as it is.
     */
    SessionListener syncListener = new SessionListener() {
        @Override
        public void onSyncStateChanged(boolean running) {
            if (running) {
                view.showOverlay();
            }
        }
    };

    public MainPresenter(DriverSessionManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * The guard drops results that arrive after detachView. Otherwise the session starts before
     * the user info is shown and progress is dismissed.
     */
    private void handleUserInfo(UserInfo userInfo) {
        if (view == null || dataManager == null) {
            return;
        }
        dataManager.startSession();
        view.setUserInfo(userInfo);
        view.dismissProgress();
    }

  @Override
  public void detachView() {
    this.dataManager = null;
    this.view = null;
  }

  @Override
  public void refreshData() {
        view.openHelp();
        dataManager.refreshSession();
    }

  @Override
  public void hideProgress() {
        view.hideOverlay();
        dataManager.setOnline(false);
    }

  @Override
  public void attachView(MainView view) {
    this.view = view;
        // The listener reads the view field when it fires, so after each attach it reaches the
        // newly attached view.
        dataManager.setSessionListener(syncListener);
    }

    @Override
    public void showNotifications() {
        view.openPreferences();
        dataManager.pauseSession();
    }

    @Override
    public void onReturn() {
        view.showMainFragment();
        dataManager.logout();
    }

  @Override
  public void onSessionExpired() {
        view.showLogoutProgress();
        view.logOff(false);
        dataManager.clearSession();
    }

  @Override
  public void onStop() {
        view.showCompletedFragment();
        dataManager.resumeSession();
    }

    @Override
    public void logout() {
        dataManager.endSession();
    }

    @Override
    public void showHome() {
        view.openPrivacyPolicy();
    }

    /**
     * Static helpers let the anonymous subscriber reach private handlers through an explicit
     * presenter reference.
     */
    static void deliverUserInfo(MainPresenter presenter, UserInfo userInfo) {
        presenter.handleUserInfo(userInfo);
    }

    static void deliverError(MainPresenter presenter, int resId) {
        presenter.showErrorMessage(resId);
    }

    private void showErrorMessage(int message) {
        view.showErrorDialog(message);
    }

    @Override
    public void loadUserInfo() {
        dataManager.loadUserInfo(new Subscriber<UserInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                Logger2.exception("MainPresenter", throwable);
                // Only the missing-user error shows a dialog. Every error, including that one,
                // still goes through logOff below.
                if (throwable instanceof UserInfoLoader.UserUnavailableException) {
                    deliverError(MainPresenter.this, R.string.common_no_user_token_error);
                }
                view.logOff(false);
            }

            @Override
            public void onNext(UserInfo userInfo) {
                deliverUserInfo(MainPresenter.this, userInfo);
            }
        });
    }

    @Override
    public void start() {
        view.showVersionInfo();
        view.showInitialFragment();
  }
}
