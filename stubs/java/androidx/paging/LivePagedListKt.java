package androidx.paging;

import androidx.lifecycle.LiveData;
import java.util.concurrent.Executor;

/** Stand-in for paging-runtime-ktx's toLiveData (not served on Maven Central): builds through LivePagedListBuilder. */
public final class LivePagedListKt {
    private LivePagedListKt() {}

    public static <Key, Value> LiveData<PagedList<Value>> toLiveData(DataSource.Factory<Key, Value> factory,
            PagedList.Config config, Key initialLoadKey, PagedList.BoundaryCallback<Value> boundaryCallback,
            Executor fetchExecutor) {
        return new LivePagedListBuilder<>(factory, config).setInitialLoadKey(initialLoadKey)
                .setBoundaryCallback(boundaryCallback).setFetchExecutor(fetchExecutor).build();
    }
}
