/*
 * Builds the stream for UserInfo from a repository, but only while the onboarding flag is on;
 * otherwise it builds an error stream. The session passed in is cleared through a method reference
 * attached to the repository stream.
 */
package app.user.loading;

import com.briratro.work.data.model.UserInfo;

import app.presenter.RxPresenter;
import app.work.repository.OnboardingPreferences;
import app.work.repository.Repository;

import fe.f_2;

import sync.Context2;

public class UserInfoLoader extends RxPresenter<UserInfo> {
    private Repository userSource;
    private OnboardingPreferences<Boolean> enabledFlag;
    private Context2 session;

    public UserInfoLoader(Repository userSource, OnboardingPreferences<Boolean> enabledFlag, Context2 session) {
        this.userSource = userSource;
        this.enabledFlag = enabledFlag;
        this.session = session;
    }

    @Override
    protected f_2<UserInfo> createObservable() {
        // The flag is read each time a stream is built. If get returns null, unboxing it throws.
        if (isEnabled()) {
            // userSource.load() is called as soon as this line runs; clearSession is only handed
            // to j, and runs when j invokes it.
            return f_2.o(userSource.load()).j(this::clearSession);
        } else {
            // With the flag off, the exception goes to f_2.l instead of being thrown, and the
            // repository is never read.
            return f_2.l(new UserUnavailableException());
        }
    }

    private boolean isEnabled() {
        return enabledFlag.get();
    }

    private void clearSession() {
        session.clear();
    }

    public static class UserUnavailableException extends Throwable {
    }

}
