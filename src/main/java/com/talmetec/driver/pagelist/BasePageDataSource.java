/*
 * Base for page-keyed sources: a subclass fetches a page, then passes the data or exception to
 * handleLoadInitial or handleLoadAfter. Those post a NetworkState, keep a retry closure on
 * failure, set canLoadMore from whether a full page came back, and hand the data to the paging
 * callback.
 */
package com.talmetec.driver.pagelist;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.talmetec.driver.util.NetworkState;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

public abstract class BasePageDataSource<Key, Value> extends PageKeyedDataSource<Key, Value> {

    /**
     * Holds the failed load to rerun; it is set on failure and cleared on success or when retried.
     */
    protected Function0 retry;
    private final MutableLiveData<NetworkState> networkState = new MutableLiveData<>();
    /**
     * Retries run on this pool, not on the caller's thread; every source shares it, since each
     * refresh makes a new source.
     */
    private static final ExecutorService retryExecutor = Executors.newFixedThreadPool(3);
    protected boolean canLoadMore = false;

    public void retryAllFailed() {
        // The closure is taken and cleared before it is submitted, so a second call before it runs
        // does not queue it twice.
        Function0 prevRetry = retry;
        retry = null;
        if (prevRetry != null) {
            retryExecutor.execute(prevRetry::invoke);
        }
    }

    void handleLoadInitial(ArrayList<Value> data, Exception error, @NonNull LoadInitialParams<Key> params, @NonNull LoadInitialCallback<Key, Value> callback) {
        if (error != null) {
            // The retry reruns the same load with the same params and callback, so a success
            // reaches the original paging request.
            retry = () -> {
                loadInitial(params, callback);
                return null;
            };
            networkState.postValue(NetworkState.getError(error));
        } else {
            retry = null;
            // On success data must not be null, since isEmpty and size are called on it.
            if (!data.isEmpty()) {
                networkState.postValue(NetworkState.INITIAL_LOADED);
            } else {
                networkState.postValue(NetworkState.EMPTY);
            }

            // A full page hints at more: requested 20 and got 20 gives true, got 13 gives false.
            canLoadMore = data.size() == params.requestedLoadSize;

            // The previous key is null, so no page is loaded before the first.
            callback.onResult(data, null, getNextPageKeyForLoadInitial());
        }

    }

    void handleLoadAfter(ArrayList<Value> data, Exception exception, @NonNull LoadParams<Key> params, @NonNull LoadCallback<Key, Value> callback) {
        if (exception != null) {
            NetworkState error = NetworkState.getError(exception);
            retry = () -> {
                loadAfter(params, callback);
                return null;
            };
            networkState.postValue(error);
        } else {
            retry = null;
            canLoadMore = data.size() == params.requestedLoadSize;
            networkState.postValue(NetworkState.MORE_LOADED);
            callback.onResult(data, getNextPageKeyForLoadAfter(params));
        }

    }

    public abstract Key getNextPageKeyForLoadInitial();

    public abstract Key getNextPageKeyForLoadAfter(@NonNull LoadParams<Key> params);

    public MutableLiveData<NetworkState> getNetworkState() {
        return networkState;
    }

    public Function0 getRetry() {
        return retry;
    }

    public ExecutorService getRetryExecutor() {
        return retryExecutor;
    }

    public boolean isCanLoadMore() {
        return canLoadMore;
    }
}
