/*
 * Fetches the decline reasons and turns the reply into a GetDeclineReasonsResponse. getResponse
 * reads the body as text and parses it with AppUtil's converter as a JSON:API collection of
 * DeclineReason. It then attaches the reply's cache headers. Any exception during this becomes a
 * VolleyError sent to the error listener.
 */
package com.talmetec.driver.api.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.driver.api.UrlBuilder;
import com.talmetec.driver.api.response.GetDeclineReasonsResponse;
import com.talmetec.driver.model.DeclineReason;
import com.talmetec.driver.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * GET of the reasons a driver can give for declining an order, a JSON:API collection of
 * reject_reason resources.
 */
public class GetDeclineReasonsRequest extends ApiRequest<GetDeclineReasonsResponse> {

    public GetDeclineReasonsRequest(Response.Listener<GetDeclineReasonsResponse> listener, Response.ErrorListener errorListener) {
        super(Method.GET, UrlBuilder.getDeclineReasonsUrl(), GetDeclineReasonsResponse.class, listener, errorListener);
    }

    @Override
    protected Response<GetDeclineReasonsResponse> getResponse(NetworkResponse response) {
        try {
            String json = getStringResponse(response);
            List<DeclineReason> reasons = AppUtil.getResourceConverter(DeclineReason.class)
                    .readDocumentCollection(json.getBytes(), DeclineReason.class).get();
            // A null list from the converter becomes an empty list, so the success listener never
            // gets null. A non-null list is passed on as it is, without a copy.
            return Response.success(new GetDeclineReasonsResponse(reasons == null ? new ArrayList<>() : reasons),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }
}
