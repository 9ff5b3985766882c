/*
 * Stores the signed-in user's info through getUserInfo and setUserInfo; get, load, getParts and
 * set all route to that pair, so implementations define only those two.
 */
package app.work.repository;

import com.briratro.work.data.model.UserInfo;

/**
 * The signed-in user's info, kept across app starts.
 */
public interface Repository {

    UserInfo getUserInfo();

    void setUserInfo(UserInfo userInfo);

    default UserInfo get() {
        return getUserInfo();
    }

    default UserInfo load() {
        return getUserInfo();
    }

    default UserInfo getParts() {
        return getUserInfo();
    }

    default void set(UserInfo userInfo) {
        setUserInfo(userInfo);
    }
}
