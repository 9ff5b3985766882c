/*
 * Caches one UserInfo, which is read lazily from a string setting as LoganSquare JSON and written
 * back as JSON on each set. Every change, including a clear to null, is pushed to a subject.
 */
package app.data.repository;

import com.bluelinelabs.logansquare.LoganSquare;
import com.briratro.work.data.model.UserInfo;

import app.work.repository.Repository;

import app.work.repository.StringSetting;

import app.util2.StringUtils;

import app.util2.Logger2;

import subjects.Subject;

import java.io.IOException;

public class UserInfoCache implements Repository, app.work.repository.UserRepository,
    repository.UserRepository {

  private static final String TAG = "r1";
  private StringSetting storage;
  private UserInfo                   userInfo  = null;
  private Subject<UserInfo> userSubject = Subject.create();

  public UserInfoCache(StringSetting storage) {
    this.storage = storage;
    userSubject.onNext(getUserInfo());
  }

  /**
   * While nothing is cached, each call reads storage again. An empty value or a parse failure
   * leaves the result null.
   */
  @Override public UserInfo getUserInfo() {
    if (userInfo == null) {
      String string = readStorage();
      if (!StringUtils.isEmpty(string)) {
        try {
          userInfo = LoganSquare.parse(string, UserInfo.class);
        } catch (IOException e) {
          Logger2.exception(TAG, e);
        }
      }
    }
    return userInfo;
  }

  /**
   * Serializes first, so storage, cache and subject change only on success. A serialization error
   * clears all three instead.
   */
  @Override public void setUserInfo(UserInfo userInfo) {
    try {
      String string = LoganSquare.serialize(userInfo);
      writeStorage(string);
      this.userInfo = userInfo;
      userSubject.onNext(userInfo);
    } catch (IOException e) {
      Logger2.exception(TAG, e);
      clear();
    }
  }

  /**
   * Writes an empty string, which getUserInfo treats as no user.
   */
  public void clear() {
    writeStorage("");
    userInfo = null;
    userSubject.onNext(null);
  }

  private String readStorage() {
    return storage.get();
  }

  private void writeStorage(String string) {
    storage.set(string);
  }
}
