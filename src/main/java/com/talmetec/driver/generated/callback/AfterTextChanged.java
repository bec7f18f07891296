/*
 * Adapts the data-binding after-text-changed callback to one shared Listener. Each call is tagged
 * with the sourceId fixed at construction, so a single Listener can tell several bound text fields
 * apart.
 */
package com.talmetec.driver.generated.callback;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AfterTextChanged implements TextViewBindingAdapter.AfterTextChanged {
    final Listener mListener;
    final int mSourceId;
    public AfterTextChanged(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void afterTextChanged(Editable s) {
        mListener._internalCallbackAfterTextChanged(mSourceId , s);
    }
    public interface Listener {
        void _internalCallbackAfterTextChanged(int sourceId , Editable s);
    }
}
