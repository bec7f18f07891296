/*
 * Stand-in for the driver API server's sign-in, account, settings, password-reset and pusher-auth
 * endpoints (part of ApiServer).
 */
package stubs.api;

import static stubs.api.ApiServer.document;
import static stubs.api.ApiServer.obj;
import static stubs.api.ApiServer.resource;
import static stubs.api.ApiServer.str;
import static stubs.api.ApiServer.userMessage;

import com.google.gson.JsonObject;

import java.time.Instant;

/**
 * Registers ApiServer handlers for sign-in, sign-up, the driver profile, payment links, password
 * reset and Pusher auth, all reading and changing the users in the server's shared db. oauth/token
 * gives a fresh access and refresh token pair for each password or refresh grant, storing both
 * against the user id. Fields whose names start with an underscore (password, avatar, payment
 * account, accept counts) stay on the server; publicUser sends only the id, USER_FIELDS and the
 * rounded acceptance rate, e.g. 3 accepted and 1 declined give 75, and none gives null. A reset
 * code is six digits kept under the lower-cased email; verify and the PUT check it, and a password
 * change drops the code and every token of that user. Pusher auth signs "socket_id:channel_name"
 * with the configured secret, and only for the driver's own private channel.
 */
final class Accounts {
    static final String USER_TYPE = "agent";
    /** What the app's User reads; the rest of a driver (email, car, password...) stays here. */
    static final String[] USER_FIELDS = {"first_name", "state", "status", "payment_type", "subcontracted_company_name", "service_region_ref"};

    private Accounts() {}

    static void register(ApiServer s) {
        s.on("POST", "oauth/token", false, c -> {
            String grant = c.str("grant_type");
            JsonObject user;
            if ("password".equals(grant)) {
                user = s.userByEmail(c.str("email"));
                if (user == null || !String.valueOf(c.str("password")).equals(str(user, "_password"))) {
                    throw new ApiServer.Fail(400, ApiServer.oauthError("invalid_grant", "The email or password is incorrect."));
                }
            } else if ("refresh_token".equals(grant)) {
                String uid = s.refreshTokens.get(String.valueOf(c.str("refresh_token")));
                user = uid == null ? null : s.find("users", uid);
                if (user == null) throw new ApiServer.Fail(400, ApiServer.oauthError("invalid_grant", "The refresh token is invalid."));
            } else {
                throw new ApiServer.Fail(400, ApiServer.oauthError("unsupported_grant_type", "Unsupported grant type."));
            }
            String access = s.newToken(), refresh = s.newToken(), uid = str(user, "id");
            s.tokens.put(access, uid);
            s.refreshTokens.put(refresh, uid);
            return obj("access_token", access, "token_type", "Bearer", "refresh_token", refresh,
                    "expires_in", 7200, "created_at", Instant.now().getEpochSecond());
        });

        s.on("GET", "api/app_config", false, c -> s.db.getAsJsonObject("app_config"));
        s.on("GET", "api/service_regions", false, c -> obj("service_regions", s.list("service_regions")));

        s.on("POST", "api/user/sign-up", false, c -> {
            String email = c.need("email").trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiServer.Fail(422, obj("errors", obj("email", new String[]{"Email is invalid"})));
            if (s.userByEmail(email) != null) throw new ApiServer.Fail(422, obj("errors", obj("email", new String[]{"Email has already been taken"})));
            if (c.need("password").length() < 6) throw new ApiServer.Fail(422, obj("errors", obj("password", new String[]{"Password is too short (minimum is 6 characters)"})));
            JsonObject user = obj("id", s.newId(), "email", email, "first_name", c.need("first_name"), "last_name", c.need("last_name"),
                    "phone_number", c.str("phone_number"), "state", "clocked_out", "status", "active", "payment_type", "individual",
                    "_password", c.str("password"));
            s.list("users").add(user);
            c.status = 201;
            return publicUser(user);
        });

        s.on("GET", "sona/api/agents/agents", true, c -> document(resource(USER_TYPE, c.uid(), publicUser(c.user))));

        s.on("POST", "sona/api/agents/agents", true, c -> {
            String region = c.need("service_region_ref");
            if (s.find("service_regions", region) == null) throw new ApiServer.Fail(422, "Service region " + region + " doesn't exist");
            for (String key : new String[]{"plate_number", "car_model", "car_color"}) c.user.addProperty(key, c.need(key));
            c.user.addProperty("service_region_ref", Integer.valueOf(region));
            String avatar = c.str("encoded_avatar");
            if (avatar != null && !avatar.isEmpty()) {
                ApiServer.base64(avatar, "The avatar");
                c.user.addProperty("_avatar", avatar);
                c.user.addProperty("_avatar_filename", c.str("filename"));
            }
            return obj("status", 200, "message", "Agent updated");
        });

        // A payment account is made by opening the signup link; then the settings give a login link.
        s.on("GET", "sona/api/agents/agents/stripe_settings", true, c -> str(c.user, "_payment_account") == null
                ? obj("signup_url", s.baseUrl() + "payments/signup/" + c.uid())
                : obj("login_url", s.baseUrl() + "payments/login/" + str(c.user, "_payment_account")));
        s.on("GET", "payments/signup/(\\d+)", false, c -> {
            JsonObject user = s.need("users", c.m.group(1));
            if (str(user, "_payment_account") == null) user.addProperty("_payment_account", "acct_" + s.newId());
            return "<html><body>Payment account " + str(user, "_payment_account") + " is set up.</body></html>";
        });
        s.on("GET", "payments/login/(acct_\\d+)", false, c -> "<html><body>Payouts of " + c.m.group(1) + "</body></html>");

        // Password reset (on the auth base). The code is kept for lastResetCode, as no mail goes out.
        s.on("GET", "api/v1/passwords/users/reset_options", false, c -> {
            JsonObject user = s.userByEmail(c.q("email"));
            JsonObject options = obj("email", user != null, "sms", user != null && str(user, "phone_number") != null,
                    "message", user == null ? "We couldn't find an account with that email." : null);
            return document(resource("reset_options", user == null ? "0" : str(user, "id"), options));
        });
        s.on("POST", "api/v2/passwords/users/reset", false, c -> {
            JsonObject user = resetUser(s, c);
            String code = String.format("%06d", s.random.nextInt(1_000_000));
            s.resetCodes.put(str(user, "email").toLowerCase(), code);
            return userMessage("We sent a reset code to " + str(user, "email") + ".");
        });
        s.on("POST", "api/v1/passwords/users/verify", false, c -> {
            checkCode(s, c, resetUser(s, c));
            return userMessage("The code is correct.");
        });
        s.on("PUT", "api/v1/passwords/users/?", false, c -> {
            JsonObject user = resetUser(s, c);
            checkCode(s, c, user);
            String password = c.need("password");
            if (password.length() < 6) throw new ApiServer.Fail(422, "Password is too short (minimum is 6 characters)");
            if (!password.equals(c.str("password_confirmation"))) throw new ApiServer.Fail(422, "Password confirmation doesn't match Password");
            user.addProperty("_password", password);
            s.resetCodes.remove(str(user, "email").toLowerCase());
            s.tokens.values().removeIf(str(user, "id")::equals);
            s.refreshTokens.values().removeIf(str(user, "id")::equals);
            return userMessage("Your password has been changed.");
        });

        // Pusher's HttpAuthorizer posts socket_id and channel_name; only the driver's own channel is signed.
        s.on("POST", "pusher/auth", true, c -> {
            String channel = c.need("channel_name"), socket = c.need("socket_id");
            if (!channel.equals("private-driver-locations-" + c.uid())) throw new ApiServer.Fail(403, "Not allowed on " + channel);
            JsonObject pusher = s.db.getAsJsonObject("pusher");
            return obj("auth", str(pusher, "key") + ":" + ApiServer.hmac(str(pusher, "secret"), socket + ":" + channel));
        });
    }

    /** The driver as the app's User reads it; the acceptance rate counts accepted and declined orders. */
    static JsonObject publicUser(JsonObject user) {
        double accepted = ApiServer.num(user, "_accepted"), declined = ApiServer.num(user, "_declined");
        JsonObject out = obj("id", user.get("id"), "acceptance_rate", accepted + declined == 0 ? null : Math.round(100 * accepted / (accepted + declined)));
        for (String key : USER_FIELDS) out.add(key, user.get(key));
        return out;
    }

    private static JsonObject resetUser(ApiServer s, ApiServer.Call c) {
        JsonObject user = s.userByEmail(c.need("email"));
        if (user == null) throw new ApiServer.Fail(404, "We couldn't find an account with that email.");
        return user;
    }

    private static void checkCode(ApiServer s, ApiServer.Call c, JsonObject user) {
        String code = s.resetCodes.get(str(user, "email").toLowerCase());
        if (code == null || !code.equals(c.str("code"))) throw new ApiServer.Fail(422, "The reset code is invalid or has expired.");
    }
}
