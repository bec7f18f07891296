/*
 * Bundles what a screen needs from one paged query: the PagedList and NetworkState LiveData, plus
 * refresh and retry actions as Kotlin Function0 values. The two LiveData can be swapped through
 * setters; the actions are fixed at construction.
 */
package com.talmetec.driver.pagelist;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.talmetec.driver.util.NetworkState;

import kotlin.jvm.functions.Function0;

public class Listing<T> {

    private LiveData<PagedList<T>> pagedList;
    private LiveData<NetworkState> networkState;
    private final Function0 refresh;
    private final Function0 retry;

    /**
     * Arguments are stored as given, with no null checks.
     */
    public Listing(LiveData<PagedList<T>> pagedList, LiveData<NetworkState> networkState, Function0 refresh, Function0 retry) {
        this.pagedList = pagedList;
        this.networkState = networkState;
        this.refresh = refresh;
        this.retry = retry;
    }

    public LiveData<PagedList<T>> getPagedList() {
        return pagedList;
    }

    public LiveData<NetworkState> getNetworkState() {
        return networkState;
    }

    public Function0 getRefresh() {
        return refresh;
    }

    public Function0 getRetry() {
        return retry;
    }

    public void setPagedList(LiveData<PagedList<T>> pagedList) {
        this.pagedList = pagedList;
    }

    public void setNetworkState(LiveData<NetworkState> networkState) {
        this.networkState = networkState;
    }
}
