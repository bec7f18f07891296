/*
 * Streams the signed-in driver's location to a per-driver private Pusher channel. The constructor
 * builds a token-bearing authorizer and connection options, then connects at once.
 * triggerLocationEvent either sends a JSON client event on the subscribed channel or, while the
 * connection or subscription is not ready, parks the location in pendingLocation. The shared
 * connection listener resends that parked location when the state becomes CONNECTED.
 * isPusherAvailable and pendingLocation are shared between these callbacks and callers, and
 * failures go to analytics only when settings allow it.
 */
package com.talmetec.driver.di;

import android.location.Location;
import android.text.TextUtils;

import com.talmetec.driver.api.UrlBuilder;
import com.talmetec.driver.util.AnalyticsManager;
import com.talmetec.driver.util.DateUtil;
import com.google.gson.JsonObject;
import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.PrivateChannel;
import com.pusher.client.channel.PrivateChannelEventListener;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.connection.ConnectionEventListener;
import com.pusher.client.connection.ConnectionState;
import com.pusher.client.connection.ConnectionStateChange;
import com.pusher.client.util.HttpAuthorizer;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Singleton;

@Singleton
public class PusherManager {
    /**
     * Set true only by the connection listener on CONNECTED; connectIfNeeded and a channel
     * authentication failure reset it to false.
     */
    private boolean isPusherAvailable = false;
    private final UserRepository userRepository;
    private final SettingsRepository settingsRepository;
    /**
     * Latest location held back while connecting or subscribing; it is cleared when a trigger gets
     * past the connection check, and replaced, not queued, by newer locations.
     */
    private Location pendingLocation = null;
    private final AnalyticsManager analyticsManager;
    private final Pusher pusher;
    private final HttpAuthorizer pusherAuthorizer;
    private static final String AUTHORIZATION = "authorization";
    /** Made on the first connect and handed to every later one, so the client binds it once. */
    private ConnectionEventListener connectionEventListener;

    PusherManager(UserRepository userRepository, SettingsRepository settingsRepository, AnalyticsManager analyticsManager) {
        this.userRepository = userRepository;
        this.settingsRepository = settingsRepository;
        this.analyticsManager = analyticsManager;
        pusherAuthorizer = new HttpAuthorizer(UrlBuilder.getPusherAuthorizationUrl());
        // The header is set before the client exists, so even the first private-channel
        // authorization carries the user's token.
        updateAuthorizationHeader(pusherAuthorizer);
        // Host and port can be overridden by system properties; one port property sets both the
        // plain and TLS port, and TLS stays on unless the property is exactly "false".
        PusherOptions options = new PusherOptions()
                .setCluster("us2")
                .setHost(System.getProperty("talmetec.pusher.host", "ws-us2.pusher.com"))
                .setWsPort(Integer.getInteger("talmetec.pusher.port", 80)).setWssPort(Integer.getInteger("talmetec.pusher.port", 443))
                .setUseTLS(!"false".equals(System.getProperty("talmetec.pusher.encrypted")))
                .setAuthorizer(pusherAuthorizer);
        pusher = new Pusher("YOUR_PUSHER_APP_KEY", options);
        connect();

    }

    private void updateAuthorizationHeader(HttpAuthorizer authorizer) {
        Map<String, String> headers = new HashMap<>();
        // Rebuilt from the repository on every call, so a token type "Bearer" and token "abc" give
        // "Bearer abc", and a refreshed token is used on the next connect.
        headers.put(AUTHORIZATION, userRepository.getTokenType() + " " + userRepository.getToken());
        authorizer.setHeaders(headers);
    }

    private String getPusherEventName() {
        if (userRepository.getUser() == null) return null;
        String agentId = userRepository.getUser().id;
        // For user id "42" this yields "client-driver-42-location"; Pusher only accepts
        // client-triggered events whose names start with "client-". Returns null with no user,
        // which makes triggerLocationEvent return early.
        return String.format(Locale.US, "client-%s-location", "driver-" + agentId);
    }

    private String getPusherChannelName() {
        if (userRepository.getUser() == null) return null;
        String agentId = userRepository.getUser().id;
        // For user id "42" this yields "private-driver-locations-42"; the "private-" prefix makes
        // Pusher authorize the subscription through the HttpAuthorizer.
        return String.format(Locale.US, "private-driver-locations-%s", agentId);
    }

    private void connect() {
        // Refreshing first means every reconnect authorizes with the current token rather than the
        // one captured at construction.
        updateAuthorizationHeader(pusherAuthorizer);
        if (connectionEventListener == null) connectionEventListener = new ConnectionEventListener() {
            @Override
            public void onConnectionStateChange(ConnectionStateChange connectionStateChange) {
                // Any state other than CONNECTED, such as connecting or disconnected, marks the
                // client unavailable.
                isPusherAvailable = connectionStateChange.getCurrentState() == ConnectionState.CONNECTED;

                // Resends the parked location; the recursive call clears pendingLocation once it
                // finds the connection up.
                if (isPusherAvailable && pendingLocation != null) {
                    triggerLocationEvent(pendingLocation);
                }
            }

            @Override
            public void onError(String message, String code, Exception e) {
                Map<String, String> eventParams = new HashMap<>();
                eventParams.put("error_message", message);
                sendPushErrors("pusher_received_error", eventParams);
            }
        };
        pusher.connect(connectionEventListener);
    }

    /**
     * Connect if needed
     *
     * @return false if already connected, true otherwise
     */
    private boolean connectIfNeeded() {
        // Also treats a null connection or a CONNECTING state as not connected, so a second
        // connect call can be issued while one is in progress.
        if (!(pusher.getConnection() != null && pusher.getConnection().getState() == ConnectionState.CONNECTED)) {
            isPusherAvailable = false;
            connect();
            return true;
        }

        return false;
    }

    private void disconnect() {
        pusher.disconnect();
    }

    /**
     * Reuses a channel the client already knows; otherwise the listener runs only after a
     * successful subscription and is never called on authentication failure.
     */
    private void subscribeChannel(String channelName, OnChannelSubscribedListener listener) {
        PrivateChannel privateChannel = pusher.getPrivateChannel(channelName);
        if (privateChannel != null) {
            listener.onChannelSubscribed(privateChannel);
        } else {
            pusher.subscribePrivate(channelName, new PrivateChannelEventListener() {
                @Override
                public void onEvent(PusherEvent pusherEvent) {
                }

                @Override
                public void onSubscriptionSucceeded(String subscribedChannelName) {
                    PrivateChannel privateChannel = pusher.getPrivateChannel(subscribedChannelName);
                    listener.onChannelSubscribed(privateChannel);
                }

                @Override
                public void onAuthenticationFailure(String message, Exception e) {
                    // Drops the whole connection; the next triggerLocationEvent reconnects through
                    // connectIfNeeded.
                    isPusherAvailable = false;
                    disconnect();
                    Map<String, String> eventParams = new HashMap<>();
                    eventParams.put("pusher_channel_name", channelName);
                    eventParams.put("error", message);
                    sendPushErrors("pusher_failed_to_subscribe", eventParams);
                }
            });
        }
    }

    /**
     * Returns silently for a null location or when no user is signed in, since both channel and
     * event names need the user id.
     */
    public void triggerLocationEvent(final Location location) {
        if (location == null) return;
        final String channelName = getPusherChannelName();
        final String eventName = getPusherEventName();
        if (TextUtils.isEmpty(eventName) || TextUtils.isEmpty(channelName)) return;
        // Not connected yet: the location waits for the listener's CONNECTED callback.
        if (connectIfNeeded()) {
            pendingLocation = location;
        } else {
            pendingLocation = null;
            subscribeChannel(channelName, channel -> {
                // Rechecked because the connection can drop between subscribing and this callback.
                // A reconnect also resets isPusherAvailable, so that case always parks the
                // location; only a live connection with an unsubscribed channel takes the
                // unsubscribe-and-retry path, which lets the retry start a new subscription.
                if (connectIfNeeded() || !channel.isSubscribed()) {
                    if (channel.isSubscribed() || !isPusherAvailable) {
                        pendingLocation = location;
                    } else {
                        pusher.unsubscribe(channel.getName());
                        triggerLocationEvent(location);
                    }
                    return;
                }

                try {
                    channel.trigger(eventName, getLocationTriggerValueJsonString(location));
                } catch (Exception ignored) {
                    // The failed location is not parked, so it is lost; only a reconnect is
                    // started.
                    connectIfNeeded();
                }
            });
        }
    }

    /**
     * Assumes a signed-in user, which triggerLocationEvent has already checked; missing bearing or
     * speed is sent as 0.
     */
    private String getLocationTriggerValueJsonString(Location location) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("agent_id", userRepository.getUser().id);
        jsonObject.addProperty("latitude", location.getLatitude());
        jsonObject.addProperty("longitude", location.getLongitude());
        jsonObject.addProperty("bearing", location.hasBearing() ? location.getBearing() : 0);
        jsonObject.addProperty("speed", location.hasSpeed() ? location.getSpeed() : 0);
        // The send time, not the time of the location fix.
        jsonObject.addProperty("current_time", DateUtil.formattedIsoDateStringForParam(new Date()));
        return jsonObject.toString();
    }

    public boolean isPusherAvailable() {
        // Starts a reconnect only from DISCONNECTED, without refreshing the authorization header,
        // and returns the flag as it was before the listener updates it.
        if (!isPusherAvailable && pusher.getConnection() != null && pusher.getConnection().getState() == ConnectionState.DISCONNECTED) {
            pusher.connect();
        }

        return isPusherAvailable;
    }

    private void sendPushErrors(String eventName, Map<String, String> eventParams) {
        // Analytics are sent only when app info is loaded and does not ask to ignore pusher errors.
        if (!settingsRepository.isShouldSendPushErrors()) return;

        analyticsManager.trackEvent(eventName, eventParams);
    }

    /**
     * Receives the subscribed channel from subscribeChannel, either at once or after subscription
     * succeeds.
     */
    public interface OnChannelSubscribedListener {
        void onChannelSubscribed(PrivateChannel channel);
    }
}
