/*
 * Creates paging sources via the subclass hook getDataSource and publishes each new one on a
 * LiveData, so observers can follow the current source.
 */
package com.talmetec.driver.pagelist;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

public abstract class BaseDataSourceFactory<Key, Value> extends DataSource.Factory<Key, Value> {
    private final MutableLiveData<BasePageDataSource<Key, Value>> sourceLiveData = new MutableLiveData<>();

    @Override
    public DataSource<Key, Value> create() {
        BasePageDataSource<Key, Value> source = getDataSource();
        // postValue works from any thread; observers get the source later, on the main thread.
        sourceLiveData.postValue(source);
        return source;
    }

    public MutableLiveData<BasePageDataSource<Key, Value>> getSourceLiveData() {
        return sourceLiveData;
    }

    public abstract BasePageDataSource<Key, Value> getDataSource();
}
