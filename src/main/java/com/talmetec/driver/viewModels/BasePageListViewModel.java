/*
 * Base for view models that show a paged list. A subclass supplies a data source factory, and
 * initModel wraps it in a Listing that holds the paged list, its network state, and refresh and
 * retry callbacks. The public getters and actions follow whatever Listing is current in dataList.
 * refresh and retry do nothing until the Listing posted by initModel has arrived, since both skip
 * while dataList is unset.
 */
package com.talmetec.driver.viewModels;

import androidx.annotation.MainThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListKt;
import androidx.paging.PagedList;

import com.talmetec.driver.pagelist.BaseDataSourceFactory;
import com.talmetec.driver.pagelist.BasePageDataSource;
import com.talmetec.driver.pagelist.Listing;
import com.talmetec.driver.util.NetworkState;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BasePageListViewModel<Key, Value> extends ViewModel {
    private final MutableLiveData<Listing<Value>> dataList = new MutableLiveData<>();
    /** One pool for every Listing of this view model, shut down when it is cleared. */
    private final ExecutorService fetchExecutor = Executors.newFixedThreadPool(4);

    /**
     * Each call builds a new switched LiveData that follows dataList, so a later initModel swaps
     * the list seen by existing observers.
     */
    public LiveData<PagedList<Value>> getItems() {
        return Transformations.switchMap(dataList, Listing::getPagedList);
    }

    public LiveData<NetworkState> getNetworkState() {
        return Transformations.switchMap(dataList, Listing::getNetworkState);
    }

    public void refresh() {
        if (dataList.getValue() != null && dataList.getValue().getRefresh() != null) {
            dataList.getValue().getRefresh().invoke();
        }
    }

    public void retry() {
        if (dataList.getValue() != null && dataList.getValue().getRetry() != null) {
            dataList.getValue().getRetry().invoke();
        }
    }

    private Listing<Value> getDataListing() {
        BaseDataSourceFactory<Key, Value> dataSourceFactory = getSourceFactory();

        // A page size and initial load hint of Integer.MAX_VALUE make the first load request
        // everything, so the list behaves as a single load. Loads run on the shared four-thread
        // pool.
        LiveData<PagedList<Value>> pagedList = LivePagedListKt.toLiveData(dataSourceFactory,
                new PagedList.Config.Builder().setEnablePlaceholders(false).setInitialLoadSizeHint(Integer.MAX_VALUE).setPageSize(Integer.MAX_VALUE).build(),
                null, null, fetchExecutor);

        // Switching over the factory's current source keeps the network state bound to the newest
        // data source after an invalidate.
        LiveData<NetworkState> networkState = Transformations.switchMap(dataSourceFactory.getSourceLiveData(), BasePageDataSource::getNetworkState);

        return new Listing<>(pagedList,
                networkState,
                () -> {
                    // Refresh invalidates the current data source; the paged list then obtains a
                    // new one from the factory.
                    if (dataSourceFactory.getSourceLiveData().getValue() != null) {
                        dataSourceFactory.getSourceLiveData().getValue().invalidate();
                    }
                    return null;
                },
                () -> {
                    if (dataSourceFactory.getSourceLiveData().getValue() != null) {
                        dataSourceFactory.getSourceLiveData().getValue().retryAllFailed();
                    }
                    return null;
                }
        );
    }

    @MainThread
    protected void initModel() {
        // postValue delivers the Listing on a later main-thread pass, so dataList is still unset
        // right after this returns.
        dataList.postValue(getDataListing());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        fetchExecutor.shutdown();
    }

    abstract BaseDataSourceFactory<Key, Value> getSourceFactory();
}
