/*
 * Retrofit declarations for the sign-in endpoints: a form-encoded token request, a user-info read
 * and a token revocation, each returned through f_2. The caller supplies the bearer header on each
 * call; nothing here adds it.
 */
package app.api;

import com.briratro.work.data.model.AuthToken;
import com.briratro.work.data.model.UserInfo;

import fe.f_2;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AuthApi {
    @GET("connect/userinfo")
    f_2<UserInfo> getUserInfo(@Header("Authorization") String bearer);

    @GET
    f_2<Response<ResponseBody>> fetchUrl(@Url String url);

    @FormUrlEncoded
    @POST("connect/token")
    f_2<AuthToken> requestToken(
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret,
            @Field("scope") String scope,
            @Field("username") String email,
            @Field("password") String password,
            @Field("grant_type") String grantType
    );

    /**
     * Response<Void> lets callers check the HTTP status without a body to parse.
     */
    @FormUrlEncoded
    @POST("connect/revocation")
    f_2<Response<Void>> revokeToken(
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret,
            @Field("token") String token,
            @Field("token_type_hint") String tokenTypeHint,
            @Header("Authorization") String bearer
    );
}
