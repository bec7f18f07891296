/*
 * Lets code change a switch's checked state without firing the change listener, while user toggles
 * still reach it. A flag set around setChecked is read by a wrapper that is installed in place of
 * any listener given.
 */
package com.talmetec.driver.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

/**
 * A Switch that can skip its change listener for changes made through {@link CHOSwitch#setButtonCheckState}
 */
public class CHOSwitch extends SwitchCompat {

    private boolean isIgnoreChange = false;

    public CHOSwitch(Context context) {
        super(context);
    }

    public CHOSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CHOSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // The wrapper is installed even for a null listener, so the flag is checked on every
        // change either way.
        super.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isIgnoreChange)
                return;
            if (listener != null)
                listener.onCheckedChanged(buttonView, isChecked);
        });
    }

    public void setButtonCheckState(boolean checkState, boolean isIgnoreChange) {
        this.isIgnoreChange = isIgnoreChange;
        this.setChecked(checkState);
        // Reset right after setChecked, which calls the listener synchronously, so only the change
        // made by this call is skipped.
        this.isIgnoreChange = false;
    }
}
