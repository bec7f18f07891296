/*
 * Wraps the driver backend's HTTP calls as Promises over one shared Volley RequestQueue, and holds
 * the signed-in user plus the access, refresh and type tokens. Each call builds a request object,
 * adds it to the queue, and settles its Promise from that request's success or error listener.
 * Login and token refresh write all three tokens both to fields and to SimplePreferences, and the
 * token getters read preferences back when a field is null, so tokens outlast the object. Sign-in
 * and sign-up chain a login with a further call, and a fixed URL list lets other code ask whether
 * a request may skip the refresh-token call.
 */
package com.talmetec.driver.di;

import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talmetec.driver.api.UrlBuilder;
import com.talmetec.driver.api.request.AvailableBalanceRequest;
import com.talmetec.driver.api.request.CarInfoUpdateRequest;
import com.talmetec.driver.api.request.EarningReportRequest;
import com.talmetec.driver.api.request.GetDriverHoursRequest;
import com.talmetec.driver.api.request.GetDriverMileAgeRequest;
import com.talmetec.driver.api.request.GetLastPayoutRequest;
import com.talmetec.driver.api.request.GetPaymentSettingRequest;
import com.talmetec.driver.api.request.GetQuarterlyHoursRequest;
import com.talmetec.driver.api.request.GetUserInfoRequest;
import com.talmetec.driver.api.request.InitiatePayoutRequest;
import com.talmetec.driver.api.request.LoginRequest;
import com.talmetec.driver.api.request.PasswordResetOptionsRequest;
import com.talmetec.driver.api.request.PasswordResetRequest;
import com.talmetec.driver.api.request.PayoutRequest;
import com.talmetec.driver.api.request.RefreshTokenRequest;
import com.talmetec.driver.api.request.SignUpRequest;
import com.talmetec.driver.api.request.UpdatePasswordRequest;
import com.talmetec.driver.api.request.UploadLocationRequest;
import com.talmetec.driver.api.request.UserTripOrderCountRequest;
import com.talmetec.driver.api.request.VerifyPasswordResetCodeRequest;
import com.talmetec.driver.api.response.BaseResponse;
import com.talmetec.driver.api.response.GetDriverHoursResponse;
import com.talmetec.driver.api.response.GetDriverMileAgeResponse;
import com.talmetec.driver.api.response.PaymentSettingsResponse;
import com.talmetec.driver.api.response.PayoutResponse;
import com.talmetec.driver.api.response.SignUpResponse;
import com.talmetec.driver.api.response.UserTripOrderCountResponse;
import com.talmetec.driver.model.AuthInfo;
import com.talmetec.driver.model.AvailableBalance;
import com.talmetec.driver.model.DriverQuarter;
import com.talmetec.driver.model.EarningReport;
import com.talmetec.driver.model.Payout;
import com.talmetec.driver.model.User;
import com.talmetec.driver.promise.Promise;
import com.talmetec.driver.promise.ThrowableCallback;
import com.talmetec.driver.util.SimplePreferences;

import java.util.ArrayList;

import javax.inject.Singleton;

@Singleton
public class UserRepository {
    /**
     * Tag set on every refresh request, so Volley's queue.cancelAll(REFRESH_TOKEN_REQUEST) can
     * cancel those requests without touching others.
     */
    public static final String REFRESH_TOKEN_REQUEST = "refresh_token_request";
    private final RequestQueue queue;
    private final SimplePreferences simplePreferences;
    /**
     * Filled by getUserInfo or setUser; stays null until one of them runs.
     */
    private User user;

    /**
     * Preference keys shared by updateTokenInfo and the three token getters; renaming one leaves
     * values stored under the old key unread.
     */
    private final String PREF_AUTH_TOKEN = "authToken";
    private final String PREF_TOKEN_TYPE = "tokenType";
    private final String PREF_REFRESH_TOKEN = "refreshToken";

    /**
     * In-memory copies of the stored tokens; null means nothing has been read yet or nothing
     * usable is stored.
     */
    private String token;
    private String refreshToken;
    private String tokenType;

    // The following APIs are no need to call refresh token api.
    private final ArrayList<String> noNeedToCallRefreshTokenUrls = new ArrayList<>();

    /**
     * Package-private, so instances can only be built from this package; the exemption list is
     * filled once here from UrlBuilder.
     */
    UserRepository(RequestQueue queue, SimplePreferences simplePreferences) {
        this.queue = queue;
        this.simplePreferences = simplePreferences;
        noNeedToCallRefreshTokenUrls.add(UrlBuilder.getLoginUrl());
        noNeedToCallRefreshTokenUrls.add(UrlBuilder.getServiceRegionsUrl());
        noNeedToCallRefreshTokenUrls.add(UrlBuilder.getAppInfoUrl());
        noNeedToCallRefreshTokenUrls.add(UrlBuilder.signUpUrl());
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * The user-info request is built only inside login's success path, after the new tokens have
     * been stored, and the returned Promise ends with the User that getUserInfo resolves.
     */
    public Promise getUser(String username, String password) {
        return login(username, password)
                .then((d) -> getUserInfo());
    }

    private Promise login(String username, String password) {
        return new Promise((callback, errorCallback) -> {
            LoginRequest loginRequest = new LoginRequest(username, password,
                    (AuthInfo response) -> {
                        // Tokens are saved before the callback runs, so anything chained after
                        // login already sees them through getToken and the other getters.
                        updateTokenInfo(response);

                        callback.apply(response);
                    }, errorCallback::apply);

            queue.add(loginRequest);
        });
    }

    /**
     * Sends whatever getRefreshToken returns, which is null when no refresh token is stored; a
     * success replaces all three tokens just as login does.
     */
    public Promise refreshToken() {
        return new Promise((callback, errorCallback) -> {
            String refreshToken = getRefreshToken();
            final RefreshTokenRequest request = new RefreshTokenRequest(refreshToken,
                    (AuthInfo response) -> {
                        updateTokenInfo(response);

                        callback.apply(response);
                    }, errorCallback::apply);

            // queue.add returns the same request, so the tag is set on the request already in the
            // queue.
            queue.add(request).setTag(REFRESH_TOKEN_REQUEST);
        });
    }

    /**
     * A null response returns early and keeps the previous tokens; otherwise all three values are
     * replaced together, in the fields and in preferences, so memory and storage stay in step.
     */
    private void updateTokenInfo(AuthInfo response) {
        if (response == null) {
            return;
        }

        this.token = response.getAccess_token();
        this.tokenType = response.getToken_type();
        this.refreshToken = response.getRefresh_token();

        simplePreferences.put(PREF_AUTH_TOKEN, response.getAccess_token());
        simplePreferences.put(PREF_TOKEN_TYPE, response.getToken_type());
        simplePreferences.put(PREF_REFRESH_TOKEN, response.getRefresh_token());
    }

    /**
     * Stores the user before resolving, so getUser() already returns it inside any callback
     * chained on this Promise.
     */
    private Promise getUserInfo() {
        return new Promise((callback, errorCallback) -> {
            GetUserInfoRequest getUserInfoRequest = new GetUserInfoRequest((User response) -> {
                this.user = response;
                callback.apply(response);
            }, errorCallback::apply);

            queue.add(getUserInfoRequest);
        });
    }

    /**
     * A stored empty string is treated as no token; because null is not cached, every call while
     * no token exists reads preferences again. The refresh-token and token-type getters below
     * follow the same rule.
     */
    public String getToken() {
        if (token != null) return token;
        token = simplePreferences.get(PREF_AUTH_TOKEN, "");
        if (token.isEmpty()) token = null;
        return token;
    }

    public String getRefreshToken() {
        if (refreshToken != null) return refreshToken;
        refreshToken = simplePreferences.get(PREF_REFRESH_TOKEN, "");
        if (refreshToken.isEmpty()) refreshToken = null;
        return refreshToken;
    }
    
    public String getTokenType() {
        if (tokenType != null) return tokenType;
        tokenType = simplePreferences.get(PREF_TOKEN_TYPE, "");
        if (tokenType.isEmpty()) tokenType = null;
        return tokenType;
    }

    /**
     * Resolves with the EarningReport for the given range; a request failure rejects with the
     * Volley error.
     */
    public Promise getEarningReport(String startDateTime, String endDateTime) {
        return new Promise((callback, errorCallback) -> {
            EarningReportRequest earningReportRequest = new EarningReportRequest(startDateTime, endDateTime, (EarningReport response) -> {
                callback.apply(response);
            }, errorCallback::apply);

            queue.add(earningReportRequest);
        });
    }

    public Promise getPayout(String startDateTime, String endDateTime) {
        return new Promise((callback, errorCallback) -> {
            PayoutRequest payoutRequest = new PayoutRequest(startDateTime, endDateTime, (PayoutResponse response) -> {
                callback.apply(response);
            }, errorCallback::apply);

            queue.add(payoutRequest);
        });
    }

    public Promise<Payout, VolleyError> getLastPayout() {
        return new Promise((callback, errorCallback) -> {
            GetLastPayoutRequest getLastPayoutRequest = new GetLastPayoutRequest((Payout payout) -> {
                callback.apply(payout);
            }, errorCallback::apply);

            queue.add(getLastPayoutRequest);
        });
    }

    public Promise<DriverQuarter, VolleyError> getQuarterlyHours() {
        return new Promise((callback, errorCallback) -> {
            // The Promise callbacks are passed straight to the request, so it resolves with
            // whatever DriverQuarter the request delivers.
            GetQuarterlyHoursRequest getQuarterlyHoursRequest = new GetQuarterlyHoursRequest(callback::apply, errorCallback::apply);
            queue.add(getQuarterlyHoursRequest);
        });
    }

    /**
     * A failed request still resolves, with an empty mileage list, so callers get an empty result
     * instead of a rejection.
     */
    public Promise getMileAge(String startDateTime, String endDateTime) {
        return new Promise((callback, errorCallback) -> {
            GetDriverMileAgeRequest getDriverMileAgeRequest = new GetDriverMileAgeRequest(startDateTime, endDateTime, (GetDriverMileAgeResponse response) -> callback.apply(response), (e) -> {
                callback.apply(new GetDriverMileAgeResponse(new ArrayList<>()));
            });

            queue.add(getDriverMileAgeRequest);
        });
    }

    /**
     * Same as getMileAge: an error resolves with an empty hours list rather than rejecting.
     */
    public Promise getHours(String startDateTime, String endDateTime) {
        return new Promise((callback, errorCallback) -> {
            GetDriverHoursRequest getDriverHoursRequest = new GetDriverHoursRequest(startDateTime, endDateTime, (GetDriverHoursResponse response) -> callback.apply(response), (e) -> {
                callback.apply(new GetDriverHoursResponse(new ArrayList<>()));
            });

            queue.add(getDriverHoursRequest);
        });
    }

    /**
     * On error resolves with the shared zero-count response from UserTripOrderCountResponse
     * instead of rejecting.
     */
    public Promise getCounts(String startDateTime, String endDateTime) {
        return new Promise((callback, errorCallback) -> {
            UserTripOrderCountRequest getUserTripOrderCountRequest = new UserTripOrderCountRequest(startDateTime, endDateTime, callback::apply, (e) -> {
                callback.apply(UserTripOrderCountResponse.CONSTANT.INSTANCE.getZeroCountResponse());
            });

            queue.add(getUserTripOrderCountRequest);
        });
    }

    public Promise<AvailableBalance, VolleyError> getAvailableBalance() {
        return new Promise((callback, errorCallback) -> {
            AvailableBalanceRequest availableBalanceRequest = new AvailableBalanceRequest((AvailableBalance balance) -> {
                callback.apply(balance);
            }, errorCallback::apply);

            queue.add(availableBalanceRequest);
        });
    }

    public Promise initiatePayout() {
        return new Promise((callback, errorCallback) -> {
            // The success value is an AvailableBalance, so callers receive the balance returned
            // after the payout starts.
            InitiatePayoutRequest initiatePayoutRequest = new InitiatePayoutRequest((AvailableBalance response) -> {
                callback.apply(response);
            }, errorCallback::apply);

            queue.add(initiatePayoutRequest);
        });
    }

    public Promise uploadLocation(Location location) {
        return new Promise((callback, errorCallback) -> {
            // Logs each successful upload under the "LocationUpdates" tag before resolving with
            // the server's BaseResponse.
            UploadLocationRequest uploadLocationRequest = new UploadLocationRequest(location, (BaseResponse response) -> {
                Log.d("LocationUpdates", "updated");

                callback.apply(response);
            }, errorCallback::apply);

            queue.add(uploadLocationRequest);
        });
    }

    /**
     * Two stages: the sign-up request resolves with the new user, then a login with the same email
     * and password stores tokens. The final Promise resolves with the signed-up user, or rejects
     * with the login error.
     */
    public Promise signUpWithEmail(String email, String firstName, String lastName, String phoneNumber, String password) {
        return new Promise((callback, errorCallback) -> {
            SignUpRequest request = new SignUpRequest(email, firstName, lastName, phoneNumber, password, (SignUpResponse response) -> callback.apply(response.mUser), errorCallback::apply);
            queue.add(request);
        }).then((user) -> {
            return new Promise((callback, errorCallback) -> {
                // login's own AuthInfo result is dropped; the user from the sign-up stage is what
                // callers receive.
                login(email, password).then((r) -> {
                    callback.apply(user);
                    return null;
                }).fail((ThrowableCallback<VolleyError, Object>) (e) -> {
                    errorCallback.apply(e);
                    return null;
                });
            });
        });
    }

    public Promise addUpdateCarInfo(String plateNumber, String carModel, String carColor, String regionId, String profileImageBase64String) {
        return new Promise((callback, errorCallback) -> {
            // The image goes over the network as a base64 string built by the caller.
            CarInfoUpdateRequest request = new CarInfoUpdateRequest(plateNumber, carModel, carColor, regionId, profileImageBase64String, (BaseResponse response) -> {
                callback.apply(response);
            }, errorCallback::apply);

            queue.add(request);
        });
    }

    public Promise<PaymentSettingsResponse, VolleyError> getPaymentSettings() {
        return new Promise((callback, errorCallback) -> {
            GetPaymentSettingRequest request = new GetPaymentSettingRequest((PaymentSettingsResponse response) -> {
                callback.apply(response);
            }, errorCallback::apply);

            queue.add(request);
        });
    }

    public Promise getPasswordResetOptions(String email) {
        return new Promise((callback, errorCallback) -> {
            // The password-reset calls here and below hand the Promise callbacks straight to their
            // requests, so each resolves with whatever its request delivers and rejects with its
            // error.
            PasswordResetOptionsRequest request = new PasswordResetOptionsRequest(email, callback::apply, errorCallback::apply);
            queue.add(request);
        });
    }

    public Promise makeResetPasswordRequest(String email) {
        return new Promise((callback, errorCallback) -> {
            PasswordResetRequest request = new PasswordResetRequest(email, callback::apply, errorCallback::apply);
            queue.add(request);
        });
    }

    public Promise verifyPasswordResetCode(String email, String code) {
        return new Promise(((callback, errorCallback) -> {
            VerifyPasswordResetCodeRequest request = new VerifyPasswordResetCodeRequest(email, code, callback::apply, errorCallback::apply);
            queue.add(request);
        }));
    }

    public Promise updatePassword(String email, String password, String confirmPassword, String code) {
        return new Promise((callback, errorCallback) -> {
            UpdatePasswordRequest request = new UpdatePasswordRequest(email, password, confirmPassword, code, callback::apply, errorCallback::apply);
            queue.add(request);
        });
    }

    /**
     * A null or empty URL counts as exempt; any other URL must equal a listed string exactly, so a
     * query string or a different form of the same URL does not match.
     */
    public boolean isNoNeedToCallRefreshTokenApi(String url) {
        if (TextUtils.isEmpty(url)) return true;
        return noNeedToCallRefreshTokenUrls.contains(url);
    }
}
