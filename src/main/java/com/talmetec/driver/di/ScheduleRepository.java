/*
 * Fetches scheduling blocks through a Volley queue and wraps each request in a Promise.
 * getGroupedScheduleBlocks groups the fetched blocks by their title date and sorts each group by
 * start time. Joining or leaving a block sets the shared isNeedToLoadScheduleBlocks flag so
 * observers know to fetch again.
 */
package com.talmetec.driver.di;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talmetec.driver.api.request.GetSchedulingBlockRequest;
import com.talmetec.driver.api.request.JoinRemoveScheduleBlockRequest;
import com.talmetec.driver.api.response.GetScheduleBlockResponse;
import com.talmetec.driver.model.ScheduleBlock;
import com.talmetec.driver.promise.Promise;
import com.talmetec.driver.util.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Singleton;

/**
 * <p>
 * Schedule Repository
 */

@Singleton
public class ScheduleRepository {
    public MutableLiveData<Boolean> getIsNeedToLoadScheduleBlocks() {
        return isNeedToLoadScheduleBlocks;
    }

    /**
     * Starts true so the first observer loads blocks; it is set true again after each successful
     * join or leave.
     */
    private final MutableLiveData<Boolean> isNeedToLoadScheduleBlocks;
    private final RequestQueue queue;

    public ScheduleRepository(RequestQueue queue) {
        this.queue = queue;
        this.isNeedToLoadScheduleBlocks = new MutableLiveData<>();
        // setValue needs the main thread, so the repository must be constructed there.
        this.isNeedToLoadScheduleBlocks.setValue(true);
    }

    /**
     * A null response or null block list resolves as an empty list rather than an error.
     */
    private Promise<ArrayList<ScheduleBlock>, VolleyError> getScheduleBlocks() {
        return new Promise((onResult, onError) -> {
            GetSchedulingBlockRequest request = new GetSchedulingBlockRequest((GetScheduleBlockResponse response) -> {
                if (response == null || response.getBlocks() == null) {
                    onResult.apply(new ArrayList<>());
                } else {
                    onResult.apply(response.getBlocks());
                }
            }, (e) -> onError.apply(e));

            queue.add(request);
        });
    }

    /**
     * With includeEmpty false only joined blocks are kept; three joined blocks, two dated the same
     * title string, give a map with two keys. HashMap key order is not defined, so callers must
     * order the dates themselves.
     */
    public Promise<Map<String, ArrayList<ScheduleBlock>>, VolleyError> getGroupedScheduleBlocks(boolean includeEmpty) {
        return getScheduleBlocks().then(scheduleBlocks -> {
            Map<String, ArrayList<ScheduleBlock>> groupedScheduleBlocks = new HashMap<>();
            for (ScheduleBlock block : scheduleBlocks) {
                if (!includeEmpty && !block.isJoined()) continue;
                String key = block.getDateStringForTitle();
                if (groupedScheduleBlocks.containsKey(key)) {
                    groupedScheduleBlocks.get(key).add(block);
                } else {
                    ArrayList<ScheduleBlock> list = new ArrayList<>();
                    list.add(block);
                    groupedScheduleBlocks.put(key, list);
                }
            }

            for (Map.Entry<String, ArrayList<ScheduleBlock>> entry : groupedScheduleBlocks.entrySet()) {
                // Ascending by parsed start_at, with unparseable or missing dates last: starts of
                // 09:00, none and 08:00 sort as 08:00, 09:00, none.
                Collections.sort(entry.getValue(), (block1, block2) -> {
                    Date date1 = DateUtil.getDateFromString(block1.getStart_at());
                    Date date2 = DateUtil.getDateFromString(block2.getStart_at());
                    if (date1 == null && date2 == null) return 0;
                    if (date1 == null) return 1;
                    if (date2 == null) return -1;
                    return Long.compare(date1.getTime(), date2.getTime());

                });
            }

            return groupedScheduleBlocks;

        });
    }

    /**
     * Sends the join flag and block id in one request; on error the reload flag stays unchanged.
     */
    public Promise updateScheduleBlock(boolean join, String scheduleBlockId) {
        return new Promise((onResult, onError) -> {
            JoinRemoveScheduleBlockRequest request = new JoinRemoveScheduleBlockRequest(join, scheduleBlockId, response -> {
                // postValue is used because the response callback may run off the main thread.
                isNeedToLoadScheduleBlocks.postValue(true);
                onResult.apply(response);
            }, (e) -> onError.apply(e));

            queue.add(request);
        });
    }
}
