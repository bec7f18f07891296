// Stand-in for the Intercom SDK's listener of the unread conversation count (see Intercom.java).
package io.intercom.android.sdk;

public interface UnreadConversationCountListener {
    void onCountUpdate(int unreadCount);
}
