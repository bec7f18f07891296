/*
 * Forwards TextView editor actions, with the action id and key event, to one shared Listener,
 * prefixed by the sourceId fixed at construction.
 */
package com.talmetec.driver.generated.callback;

import android.widget.TextView;

public final class OnEditorActionListener implements TextView.OnEditorActionListener {
    final Listener mListener;
    final int mSourceId;
    public OnEditorActionListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public boolean onEditorAction(android.widget.TextView callbackArg_0, int callbackArg_1,
            android.view.KeyEvent callbackArg_2) {
        // The Listener's boolean goes back unchanged, and true tells the TextView the action was
        // handled.
        return mListener._internalCallbackOnEditorAction(mSourceId , callbackArg_0, callbackArg_1, callbackArg_2);
    }
    public interface Listener {
        boolean _internalCallbackOnEditorAction(int sourceId , android.widget.TextView callbackArg_0, int callbackArg_1,
            android.view.KeyEvent callbackArg_2);
    }
}
