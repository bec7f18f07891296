/*
 * Caches server app configuration and service regions fetched through a Volley queue, and derives
 * feature settings from the cached configuration with fixed fallbacks while it is not loaded.
 * getAppConfig must succeed before the pusher and countdown settings reflect the server.
 */
package com.talmetec.driver.di;

import com.android.volley.RequestQueue;
import com.talmetec.driver.api.request.GetAppInfoRequest;
import com.talmetec.driver.api.request.GetServiceRegionsRequest;
import com.talmetec.driver.api.response.GetServiceRegionsResponse;
import com.talmetec.driver.model.AppInfo;
import com.talmetec.driver.model.ServiceRegion;
import com.talmetec.driver.promise.Promise;

import java.util.ArrayList;

import javax.inject.Singleton;

/**
 * <p>
 * Used to centralized service regions
 */
@Singleton
public class SettingsRepository {
    /**
     * Null until getAppConfig succeeds; every derived getter below has a fallback for that case.
     */
    private AppInfo appInfo;
    private final RequestQueue queue;
    /**
     * Empty until a fetch returns regions; a null response leaves the previous list in place.
     */
    private ArrayList<ServiceRegion> serviceRegions = new ArrayList<>();

    SettingsRepository(RequestQueue queue) {
        this.queue = queue;
    }

    public Promise getAppConfig() {
        return new Promise((onResult, onError) -> {
            GetAppInfoRequest request = new GetAppInfoRequest(appInfo -> {
                this.appInfo = appInfo;
                onResult.apply(appInfo);
            }, e -> onError.apply(e));

            queue.add(request);
        });
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public Promise getServiceRegionsFromServer() {
        return new Promise((onResult, onError) -> {
            GetServiceRegionsRequest request = new GetServiceRegionsRequest((GetServiceRegionsResponse response) -> {
                if (response == null || response.getService_regions() == null) {
                    // The caller gets an empty list, but the cached serviceRegions is not cleared.
                    onResult.apply(new ArrayList<>());
                } else {
                    onResult.apply(response.getService_regions());
                    serviceRegions = response.getService_regions();
                }
            }, (e) -> onError.apply(e));

            queue.add(request);
        });
    }

    public ArrayList<ServiceRegion> getServiceRegions() {
        return serviceRegions;
    }

    public boolean isShouldPushEnabled() {
        // False until the configuration has loaded.
        return appInfo != null && appInfo.isShouldEnablePusher();
    }

    public boolean isShouldSendPushErrors() {
        // False until the configuration has loaded, so pusher errors sent before then are dropped.
        return appInfo != null && !appInfo.isShouldIgnorePusherErrors();
    }

    public int getOrderAcceptCountDownTimeInSeconds() {
        // Without loaded configuration the countdown defaults to 120 seconds.
        if (appInfo == null) return 120;
        return appInfo.getAcceptCountDownTimeSecond();
    }

    public boolean isShouldShowOrderAcceptCountDownTimer(int serviceRegionId) {
        // No countdown is shown for any region before the configuration loads.
        if (appInfo == null) return false;
        return appInfo.getTimeOutRejectReasonRegions().contains(serviceRegionId);
    }
}
