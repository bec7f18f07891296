/*
 * Singleton holding app-wide shared state: an observable payment-setting flag, a login-screen
 * event and the last known location.
 */
package com.talmetec.driver.di;

import android.location.Location;

import androidx.lifecycle.MutableLiveData;

import com.talmetec.driver.util.SingleLiveEvent;

import javax.inject.Singleton;

@Singleton
public class Repository {
    private final transient MutableLiveData<Boolean> isCheckPaymentSetting = new MutableLiveData<>();
    private final transient SingleLiveEvent<Void> showLoginScreen = new SingleLiveEvent<>();
    /**
     * A plain field without observers; it is null until some caller sets it.
     */
    private Location lastKnownLocation;

    public MutableLiveData<Boolean> getIsCheckPaymentSetting() {
        return isCheckPaymentSetting;
    }

    public Location getLastKnownLocation() {
        return lastKnownLocation;
    }

    public void setLastKnownLocation(Location lastKnownLocation) {
        this.lastKnownLocation = lastKnownLocation;
    }

    public SingleLiveEvent<Void> getShowLoginScreen() {
        return showLoginScreen;
    }
}
