/*
 * GET request for scheduling blocks, decoded as a document collection of ScheduleBlock and
 * delivered in a GetScheduleBlockResponse. Errors while reading or decoding are returned as a
 * VolleyError.
 */
package com.talmetec.driver.api.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.driver.api.UrlBuilder;
import com.talmetec.driver.api.response.GetScheduleBlockResponse;
import com.talmetec.driver.model.ScheduleBlock;
import com.talmetec.driver.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class GetSchedulingBlockRequest extends ApiRequest<GetScheduleBlockResponse> {
    public GetSchedulingBlockRequest(Response.Listener<GetScheduleBlockResponse> listener, Response.ErrorListener errorListener) {
        super(Method.GET, UrlBuilder.getScheduleBlocksUrl(), GetScheduleBlockResponse.class, listener, errorListener);
    }

    @Override
    protected Response<GetScheduleBlockResponse> getResponse(NetworkResponse response) {
        try {
            String json = getStringResponse(response);

            // A null json from a missing body throws on getBytes and lands in the catch.
            List<ScheduleBlock> scheduleBlocks = AppUtil.getResourceConverter(ScheduleBlock.class)
                    .readDocumentCollection(json.getBytes(), ScheduleBlock.class).get();
            // An absent collection becomes an empty list, so the response never holds null.
            if (scheduleBlocks == null) {
                scheduleBlocks = new ArrayList<>();
            }
            // The list is copied into a new ArrayList for the wrapper.
            return Response.success(new GetScheduleBlockResponse(new ArrayList<>(scheduleBlocks)), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }
}
