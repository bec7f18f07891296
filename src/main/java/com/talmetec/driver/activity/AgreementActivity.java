/*
 * Shows the bundled agreement page in a WebView and, when the driver taps agree, records that
 * choice for the current user and moves on to the home screen. Injection runs right after
 * super.onCreate so the injected fields are set before onResume reads analyticsManager.
 */
package com.talmetec.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmetec.driver.R;
import com.talmetec.driver.app.TalmetecApplication;
import com.talmetec.driver.di.AlertService;
import com.talmetec.driver.di.UserRepository;
import com.talmetec.driver.util.AnalyticsManager;
import com.talmetec.driver.util.SimplePreferences;

import javax.inject.Inject;

/**
 * Shows the driver agreement after sign-in; agreeing is remembered per driver, so it is asked
 * once for each driver on this device.
 */
public class AgreementActivity extends BaseActivity {
    /**
     * Loaded from the app's own assets folder, so no network is needed to show the text.
     */
    private static final String AGREEMENT_URL = "file:///android_asset/agreement.html";

    @BindView(R.id.web_view)
    WebView webView;

    @Inject SimplePreferences simplePreferences;
    @Inject AnalyticsManager analyticsManager;
    @Inject UserRepository userRepository;
    @Inject AlertService alertService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TalmetecApplication.getInstance().getAppComponent().inject(this);
        setContentView(R.layout.activity_agreement);
        // ButterKnife.bind must come after setContentView, because it looks the bound views up in
        // the layout just set.
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.txt_agreement_title);
        webView.loadUrl(AGREEMENT_URL);
    }

    @Override
    protected void onResume() {
        super.onResume();
        analyticsManager.pageViewed("Agreement", null);
    }

    @Override
    View getRootView() {
        return webView;
    }

    @OnClick(R.id.btn_agree)
    public void onClickAgree() {
        analyticsManager.buttonPress("Agree", null);
        simplePreferences.setDidAgreeToAgreement(true, userRepository.getUser());
        startActivity(new Intent(this, HomeActivity.class));
        // finish removes this screen from the back stack, so back from home does not return to the
        // agreement.
        finish();
    }
}
