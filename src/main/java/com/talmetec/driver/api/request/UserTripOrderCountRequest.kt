/*
 * GETs trip and order counts between two date strings and turns the reply into a
 * UserTripOrderCountResponse. When there is no body text, it substitutes zero counts instead of
 * parsing.
 */
package com.talmetec.driver.api.request

import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.talmetec.driver.api.UrlBuilder
import com.talmetec.driver.api.response.UserTripOrderCountResponse
import com.talmetec.driver.util.GsonUtil

class UserTripOrderCountRequest(
    fromDate: String,
    toDate: String,
    listener: Response.Listener<UserTripOrderCountResponse>?,
    errorListener: Response.ErrorListener?
) : ApiRequest<UserTripOrderCountResponse>(
    Method.GET,
    UrlBuilder.getTripOrderHoursUrl(fromDate, toDate),
    UserTripOrderCountResponse::class.java,
    listener,
    errorListener
) {
    override fun getResponse(response: NetworkResponse?): Response<UserTripOrderCountResponse?> {
        // The cache entry comes from the response headers and is attached to both success results
        // below.
        val cache = HttpHeaderParser.parseCacheHeaders(response)

        // An empty body means no trips or orders in the range
        val jsonResponse = getStringResponse(response)
            ?: return Response.success(UserTripOrderCountResponse.CONSTANT.zeroCountResponse,
                cache)

        return try {
            // A body that Gson cannot parse is caught below and returned as a VolleyError. Volley
            // then routes it to the error listener instead of letting the exception escape.
            val data = GsonUtil.getDefaultGson()
                .fromJson(jsonResponse, UserTripOrderCountResponse::class.java)
            Response.success(data, cache)
        } catch (e: java.lang.Exception) {
            Response.error(VolleyError(e))
        }
    }
}
