/*
 * Handles sign-in, sign-out and push-device registration against the auth and work APIs, and
 * reports through ResultCallback. Sign-in either requests a token with the password grant or
 * starts from a token the caller holds. Both paths store the token in the shared SessionStore,
 * fetch user info, company settings and field-user settings, and merge them into one LoginData for
 * loginObserver. Sign-out unregisters the push token first when one is given, and clears the
 * session in the revoke subscriber's data delivery. Most entry points consult a SessionStore check
 * first and return without any request when it fails.
 */
package app.data;

import android.util.Base64;

import com.briratro.work.data.model.AuthToken;
import com.briratro.work.data.model.CompanySettings;
import com.briratro.work.data.model.DeviceRegistration;
import com.briratro.work.data.model.FieldUserSettings;
import com.briratro.work.data.model.UnregisterDevice;
import com.briratro.work.data.model.UserInfo;

import app.api.AuthApi;
import app.api.WorkApi;
import app.callback2.GenericSubscriber;
import app.callback2.ResultCallback;
import app.error.ErrorCategory;
import app.session.LoginData;
import app.util2.Logger2;

import ee.x_2;

import fe.f_2;
import fe.l_2;
import fe.m_2;

import okhttp3.ResponseBody;

import retrofit2.Response;

import schedulers.Scheduler;

import work.api.AuthService;
import work.api.SessionStore;

public class AuthRepository implements AuthService {
	private static final String TAG = "m";

	private Scheduler schedulers;
	private SessionStore session;
	private WorkApi api;
	/**
	 * Sent as the grant type to requestToken, so login trades the user name and password directly
	 * for a token.
	 */
	private final String grantType = "password";
	private AuthApi authService;

	public AuthRepository(WorkApi api, AuthApi authService, Scheduler scheduler, SessionStore session) {
		this.schedulers = scheduler;
		this.api = api;
		this.session = session;
		this.authService = authService;
	}

	/**
	 * fieldUserSettings is the Retrofit response body, which is null for a non-2xx response, so
	 * LoginData can hold null field settings while the other two parts are set.
	 */
	private static LoginData buildLoginDetails(UserInfo userInfo, CompanySettings companySettings, Response<FieldUserSettings> fieldUserSettingsResponse) {
		LoginData loginData = new LoginData();
		loginData.setUserInfo(userInfo);
		loginData.setCompanySettings(companySettings);
		loginData.setFieldUserSettings(fieldUserSettingsResponse.body());
		return loginData;
	}

	private f_2<LoginData> loadLoginDetails(AuthToken authToken) {
		// The token is stored before the three lookups are built, and each lookup takes
		// session.getUserId().
		session.storeToken(authToken);

		f_2<UserInfo> userInfoSubscription = authService.getUserInfo(session.getUserId());
		f_2<CompanySettings> companySettingsSubscription = api.getCompanySettings(session.getUserId());
		f_2<Response<FieldUserSettings>> fieldSettingsSubscription = api.getFieldUserSettings(session.getUserId());

		// The combiner lambda takes one value from each of the three sources and folds them into a
		// single LoginData.
		return f_2.J(userInfoSubscription, companySettingsSubscription, fieldSettingsSubscription, (userInfo, companySettings, fieldUserSettings) -> buildLoginDetails(userInfo, companySettings, fieldUserSettings));
	}

	@Override
	public void validateToken(AuthToken authToken, ResultCallback<LoginData> ResultCallback) {
		// Skips requestToken and starts from an existing token, reporting through the same
		// loginObserver as login.
		loadLoginDetails(authToken)
				.A(schedulers.b())
				.s(schedulers.a())
				.w(loginObserver(ResultCallback));
	}

	@Override
	public m_2 login(String username, String password, ResultCallback<LoginData> ResultCallback) {
		// When isCallCancelled returns false, no request is made and the caller gets null instead
		// of a handle.
		if (!session.isCallCancelled(ResultCallback)) {
			return null;
		}

		f_2<AuthToken> tokenObservable = authService.requestToken("YOUR_CLIENT_ID",
				"YOUR_CLIENT_SECRET",
				"openid email all_claims MobileWorkApi", username, password, grantType);
		
		// Each token from requestToken is passed to loadLoginDetails, so LoginData is built only
		// once a token exists.
		return tokenObservable
				.n(token -> loadLoginDetails(token))
				.A(schedulers.b())
				.s(schedulers.a())
				.w(loginObserver(ResultCallback));
	}

	/**
	 * A Throwable becomes onFailure with a message tagged login and its ErrorCategory, a LoginData
	 * becomes onSuccess, and the no-argument e does nothing.
	 */
	private l_2<LoginData> loginObserver(ResultCallback<LoginData> ResultCallback) {
		return new l_2<LoginData>() {
			@Override
			public void d(Throwable e) {
				ResultCallback.onFailure(ErrorCategory.describe(e, "login"), ErrorCategory.fromThrowable(e));
			}

			@Override public void e() {	}

			@Override public void g(LoginData details) {
				ResultCallback.onSuccess("Login Details", details);
			}
		};
	}

	@Override
	public f_2<Response<ResponseBody>> downloadFile(@x_2 String fileUrl) {
		// A call stored in the session takes precedence. fileUrl is fetched only when the session
		// has none; otherwise it is ignored.
		f_2 sessionCall = session.getSessionCall();
		if (sessionCall == null) {
			return authService.fetchUrl(fileUrl);
		}
		return sessionCall;
	}

	@Override public void revokeToken(String notificationToken, ResultCallback<Void> ResultCallback) {
		// Returns with no callback at all when hasPendingCall is false.
		if(!session.hasPendingCall(ResultCallback)){
			return;
		}
		// Sends the client credentials, the session user name, the access_token hint and a Base64
		// form of id:secret. NO_WRAP keeps that encoded value free of line breaks.
		f_2<Response<Void>> revokeAuthToken = this.authService.revokeToken("YOUR_CLIENT_ID",
				"YOUR_CLIENT_SECRET", session.getUserName(), "access_token",
				Base64.encodeToString("YOUR_CLIENT_ID:YOUR_CLIENT_SECRET".getBytes(),
						Base64.NO_WRAP));
		// deliverData clears the session before forwarding, and it forwards null, so the callback
		// never sees the revoke response itself.
		GenericSubscriber<Response<Void>> revokeSubscriber = new GenericSubscriber<Response<Void>>("RevokeAuthLoginTokens", ResultCallback, true) {
			@Override
			protected void deliverData(Response<Void> voidResponse, ResultCallback incompleteCall) {
				session.clearSession();
				super.deliverData(null, incompleteCall);
			}
		};
		// With a push token, the token is revoked only after the device has been unregistered.
		if (notificationToken != null && notificationToken.length() != 0) {
			unregisterNotification(notificationToken, revokeAuthToken, revokeSubscriber);
		} else {
			// An empty string counts as no token, the same as null, and the revoke starts at once.
			Logger2.warn(TAG, "Notification token not set so not calling deleteNotificationToken");
			revokeAuthToken.w(revokeSubscriber);
		}
	}

	/**
	 * The revoke chain is started from both the d and e handlers, so an unregister that fails
	 * still leads to the revoke. g only logs.
	 */
	private void unregisterNotification(String notificationToken, f_2<Response<Void>> then, GenericSubscriber callback) {
		UnregisterDevice request = new UnregisterDevice();
		request.setRegistrationId(notificationToken);

		this.api.unregisterDevice(session.getUserId(), request)
				.w(new l_2<Void>() {
					@Override
					public void d(Throwable throwable2) {
						Logger2.warn(TAG, "Notification error " + throwable2.getMessage());
						then.w(callback);
					}

					@Override
					public void e() {
						Logger2.warn(TAG, "Notification complete ");
						then.w(callback);
					}

					@Override
					public void g(Void aVoid2) {
						Logger2.warn(TAG, "Notification onNext ");
					}
				});
	}

	@Override
	public m_2 fetchProfile(String notificationToken, ResultCallback<Response<String>> ResultCallback) {
		if (!session.hasPendingCall(ResultCallback)) {
			return null;
		}

		DeviceRegistration deviceRegistration = new DeviceRegistration(notificationToken);

		// Sends a DeviceRegistration built from notificationToken to registerDevice. Results are
		// tagged RegisterNotification.
		return api.registerDevice(session.getUserId(), deviceRegistration)
				.A(schedulers.b())
				.s(schedulers.a())
				.w(new GenericSubscriber<Response<String>>("RegisterNotification", ResultCallback, false));
	}
}
