// Stand-in for the Intercom Android SDK's client (io.intercom.android.sdk.Intercom), a support chat service that
// can't be had here. It keeps the user state and the unread conversation count, tells its listeners when the count
// changes (setUnreadConversationCount stands for the service's push), and counts each time the messenger is shown.
package io.intercom.android.sdk;

import android.app.Application;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Intercom {

    public enum Visibility { VISIBLE, GONE }

    private static Intercom client = new Intercom();

    private final List<UnreadConversationCountListener> listeners = new CopyOnWriteArrayList<>();
    private Visibility inAppMessageVisibility = Visibility.VISIBLE;
    private boolean userRegistered;
    private int unreadConversationCount;
    private int messengerDisplayCount;

    /** Starts a fresh client for the app; the keys are not checked, as there is no service to ask. */
    public static synchronized void initialize(Application application, String apiKey, String appId) {
        client = new Intercom();
    }

    public static synchronized Intercom client() {
        return client;
    }

    public void setInAppMessageVisibility(Visibility visibility) {
        inAppMessageVisibility = visibility;
    }

    public Visibility getInAppMessageVisibility() {
        return inAppMessageVisibility;
    }

    public void registerUnidentifiedUser() {
        userRegistered = true;
    }

    /** Forgets the user and with it the user's conversations. */
    public void logout() {
        userRegistered = false;
        setUnreadConversationCount(0);
    }

    public boolean isUserRegistered() {
        return userRegistered;
    }

    public void displayMessenger() {
        messengerDisplayCount++;
    }

    /** How many times the messenger was shown. */
    public int getMessengerDisplayCount() {
        return messengerDisplayCount;
    }

    public void addUnreadConversationCountListener(UnreadConversationCountListener listener) {
        listeners.add(listener);
    }

    public int getUnreadConversationCount() {
        return unreadConversationCount;
    }

    /** Sets the count as the service would on new or read messages, and tells each listener on a change. */
    public void setUnreadConversationCount(int count) {
        if (count == unreadConversationCount) {
            return;
        }
        unreadConversationCount = count;
        for (UnreadConversationCountListener listener : listeners) {
            listener.onCountUpdate(count);
        }
    }
}
