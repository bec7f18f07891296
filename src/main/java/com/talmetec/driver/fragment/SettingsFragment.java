/*
 * A settings fragment whose only logic is to have the application component fill its three
 * injected fields in onCreate.
 */
package com.talmetec.driver.fragment;

import android.os.Bundle;

import com.talmetec.driver.app.TalmetecApplication;
import com.talmetec.driver.di.UserRepository;
import com.talmetec.driver.fragment.base.BaseFragment;
import com.talmetec.driver.util.AnalyticsManager;
import com.talmetec.driver.util.SimplePreferences;

import javax.inject.Inject;

/**
 * Settings page; it holds only the shared instances the component injects into it.
 */
public class SettingsFragment extends BaseFragment {
    @Inject
    SimplePreferences simplePreferences;
    @Inject
    UserRepository userRepository;
    @Inject
    AnalyticsManager analyticsManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the injected fields are still null during the base
        // class's onCreate and cannot be used there.
        TalmetecApplication.getInstance().getAppComponent().inject(this);
    }
}
