/*
 * GET request for the agent's earnings between beginAt and endAt, both passed unchanged to the URL
 * builder. The body is read into EarningReport by the inherited class-based parsing.
 */
package com.talmetec.driver.api.request;

import com.android.volley.Response;
import com.talmetec.driver.api.UrlBuilder;
import com.talmetec.driver.model.EarningReport;

public class EarningReportRequest extends ApiRequest<EarningReport> {

    public EarningReportRequest(String beginAt, String endAt, Response.Listener<EarningReport> listener, Response.ErrorListener errorListener) {
        super(Method.GET, UrlBuilder.getAgentsEarningReportUrl(beginAt, endAt), EarningReport.class, listener, errorListener);
    }

}
