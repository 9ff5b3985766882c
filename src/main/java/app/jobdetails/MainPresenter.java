package app.jobdetails;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.UserInfo;

import app.auth.UserTokenProvider;

import app.main.MainView;

import app.subscriber.Subscriber;

import app.util2.Logger2;

import worklog.DriverSessionManager;
import worklog.SessionListener;

public class MainPresenter implements MainPresenterContract {
    DriverSessionManager dataManager;
    MainView view;

    /**
     * Only a change to running triggers onDataSynced. A false state is ignored.
     */
    SessionListener syncListener = new SessionListener() {
        @Override
        public void onSyncStateChanged(boolean running) {
            if (running) {
                view.onDataSynced();
            }
        }
    };

    public MainPresenter(DriverSessionManager dataManager) {
        this.dataManager = dataManager;
    }

    private void handleUserInfo(UserInfo userInfo) {
        dataManager.startSession();
        view.showUserInfo(userInfo);
        view.dismissLoading();
    }

  @Override
  public void detachView() {
    // This clears both references. attachView restores only the view, so this presenter cannot be
    // reused after detach.
    this.dataManager = null;
    this.view = null;
  }

  @Override
  public void refreshData() {
        view.showProgress();
        dataManager.refreshSession();
    }

  @Override
  public void hideProgress() {
        view.showOfflineMode();
        dataManager.setOnline(false);
    }

  @Override
  public void attachView(MainView view) {
    // The sync listener is registered on every attach, so dataManager must still be set here.
    this.view = view;
        dataManager.setSessionListener(syncListener);
    }

    @Override
    public void showNotifications() {
        view.showNotificationsScreen();
        dataManager.pauseSession();
    }

    @Override
    public void onReturn() {
        view.showLoginScreen();
        dataManager.logout();
    }

  @Override
  public void onSessionExpired() {
        view.showSessionExpired();
        view.setLoading(false);
        dataManager.clearSession();
    }

  @Override
  public void onStop() {
        view.clearScreen();
        dataManager.resumeSession();
    }

    @Override
    public void logout() {
        dataManager.endSession();
    }

    @Override
    public void showHome() {
        view.navigateHome();
    }

    /**
     * These static relays let the anonymous subscriber reach private handlers through an explicit
     * presenter.
     */
    static void deliverUserInfo(MainPresenter presenter, UserInfo userInfo) {
        presenter.handleUserInfo(userInfo);
    }

    static void deliverError(MainPresenter presenter, int resId) {
        presenter.showErrorMessage(resId);
    }

    private void showErrorMessage(int message) {
        view.showError(message);
    }

    @Override
    public void loadUserInfo() {
        // Results arrive through the subscriber, and the view must still be attached when they do.
        dataManager.loadUserInfo(new Subscriber<UserInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                Logger2.exception("MainPresenter", throwable);
                // Only a missing user token shows an error message. Every error clears the loading
                // state.
                if (throwable instanceof UserTokenProvider.UserUnavailableException) {
                    deliverError(MainPresenter.this, R.string.common_no_user_token_error);
                }
                view.setLoading(false);
            }

            @Override
            public void onNext(UserInfo userInfo) {
                deliverUserInfo(MainPresenter.this, userInfo);
            }
        });
    }

    @Override
    public void start() {
        view.showLoadingState();
        view.initViews();
  }
}
